/*
 * Only supplies the fixed toolbar title for the inherited PlainActivity screen.
 */
package com.ixvafen.zhishou.activity;

import com.ixvafen.zhishou.base.PlainActivity;

public class LiNianActivity extends PlainActivity {
    @Override
    protected String provideTitle() {
        return "历年真题";
    }
}
