package com.ixvafen.zhishou.activity;

// TEMP-SHELL: compile-only stand-in until the real RechargeActivity (issue 3) is in the build.
public class RechargeActivity extends android.app.Activity {
}
