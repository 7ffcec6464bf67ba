package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real TypeActivity (issue 5) is in the build.
public class TypeActivity extends android.app.Activity {
}
