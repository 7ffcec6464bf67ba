// TEMP-SHELL: compile-only stand-in until the real RegisterOneActivity (issue 3) is in the build.
package com.ixvafen.zhishou.activity;

public class RegisterOneActivity extends android.app.Activity {
}
