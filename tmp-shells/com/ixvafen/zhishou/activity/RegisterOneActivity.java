package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real RegisterOneActivity (issue 3) is in the build.
public class RegisterOneActivity extends android.app.Activity {
}
