/*
 * Shows the reminder screen, a PlainActivity that supplies nothing but its title, 提醒.
 */
package com.ixvafen.zhishou.activity;

import com.ixvafen.zhishou.base.PlainActivity;

public class TimeNoticeActivity extends PlainActivity {
    @Override
    protected String provideTitle() {
        return "提醒";
    }
}
