// TEMP-SHELL: compile-only stand-in until the real LianXiActivitys (issue 4) is in the build.
package com.ixvafen.zhishou.activity;

public class LianXiActivitys extends android.app.Activity {
    public static int isover;
}
