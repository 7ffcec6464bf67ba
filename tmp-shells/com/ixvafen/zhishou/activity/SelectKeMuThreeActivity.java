package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real SelectKeMuThreeActivity (issue 5) is in the build.
public class SelectKeMuThreeActivity extends android.app.Activity {
}
