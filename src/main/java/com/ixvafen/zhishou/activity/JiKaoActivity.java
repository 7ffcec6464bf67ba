/*
 * Only supplies the fixed toolbar title for the inherited PlainActivity screen.
 */
package com.ixvafen.zhishou.activity;

import com.ixvafen.zhishou.base.PlainActivity;

public class JiKaoActivity extends PlainActivity {
    @Override
    protected String provideTitle() {
        return "机考模拟";
    }
}
