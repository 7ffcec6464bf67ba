package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real SelectKeMuTwoActivity (issue 5) is in the build.
public class SelectKeMuTwoActivity extends android.app.Activity {
}
