package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real WebUrlActivity (issue 4) is in the build.
public class WebUrlActivity extends android.app.Activity {
}
