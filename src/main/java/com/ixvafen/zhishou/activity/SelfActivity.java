/*
 * Shows the profile screen, a PlainActivity that supplies nothing but its title, 个人资料.
 */
package com.ixvafen.zhishou.activity;

import com.ixvafen.zhishou.base.PlainActivity;

public class SelfActivity extends PlainActivity {
    @Override
    protected String provideTitle() {
        return "个人资料";
    }
}
