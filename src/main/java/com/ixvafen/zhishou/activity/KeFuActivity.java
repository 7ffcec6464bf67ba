/*
 * Only supplies the fixed toolbar title for the inherited PlainActivity screen.
 */
package com.ixvafen.zhishou.activity;

import com.ixvafen.zhishou.base.PlainActivity;

public class KeFuActivity extends PlainActivity {
    @Override
    protected String provideTitle() {
        return "意见反馈";
    }
}
