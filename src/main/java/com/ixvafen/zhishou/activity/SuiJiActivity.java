/*
 * Shows the random-practice screen, a PlainActivity that supplies nothing but its title, 随机练习.
 */
package com.ixvafen.zhishou.activity;

import com.ixvafen.zhishou.base.PlainActivity;

public class SuiJiActivity extends PlainActivity {
    @Override
    protected String provideTitle() {
        return "随机练习";
    }
}
