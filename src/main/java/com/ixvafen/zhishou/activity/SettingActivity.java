/*
 * Shows the settings screen, a PlainActivity that supplies nothing but its title, 设置.
 */
package com.ixvafen.zhishou.activity;

import com.ixvafen.zhishou.base.PlainActivity;

public class SettingActivity extends PlainActivity {
    @Override
    protected String provideTitle() {
        return "设置";
    }
}
