package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real VideoDegitalsActivity (issue 6) is in the build.
public class VideoDegitalsActivity extends android.app.Activity {
}
