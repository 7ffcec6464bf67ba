package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real DownLoadActvity (issue 6) is in the build.
public class DownLoadActvity extends android.app.Activity {
}
