/*
 * Binds one notice per row: its title, its add time as the server sent it, and its text.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.NoticeBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * Notices: title, time and text.
 */
public class NoticeAdapter extends BaseAdapter<NoticeBean> {
    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_notice;
    }

    @Override
    protected void bindItem(ViewHolder holder, NoticeBean bean, int position) {
        TextUtil.setText(holder.get(R.id.tv_title), bean.title);
        TextUtil.setText(holder.get(R.id.tv_time), bean.addtime);
        // Each field is set on every bind, so a recycled row never keeps an earlier notice's text.
        TextUtil.setText(holder.get(R.id.tv_content), bean.content);
    }
}
