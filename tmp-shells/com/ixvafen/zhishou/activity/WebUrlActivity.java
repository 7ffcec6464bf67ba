// TEMP-SHELL: compile-only stand-in until the real WebUrlActivity (issue 4) is in the build.
package com.ixvafen.zhishou.activity;

public class WebUrlActivity extends android.app.Activity {
}
