package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real VideoCollectActivity (issue 6) is in the build.
public class VideoCollectActivity extends android.app.Activity {
}
