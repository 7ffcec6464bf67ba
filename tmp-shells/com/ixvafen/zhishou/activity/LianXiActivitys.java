package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real LianXiActivitys (issue 4) is in the build.
public class LianXiActivitys extends android.app.Activity {
}
