/*
 * Shows the photo-search screen, a PlainActivity that supplies nothing but its title, 拍照搜题.
 */
package com.ixvafen.zhishou.activity;

import com.ixvafen.zhishou.base.PlainActivity;

public class SouTiActivity extends PlainActivity {
    @Override
    protected String provideTitle() {
        return "拍照搜题";
    }
}
