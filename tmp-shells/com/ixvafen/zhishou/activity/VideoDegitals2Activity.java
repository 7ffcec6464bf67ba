package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real VideoDegitals2Activity (issue 6) is in the build.
public class VideoDegitals2Activity extends android.app.Activity {
}
