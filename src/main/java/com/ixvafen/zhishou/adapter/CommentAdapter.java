/*
 * Binds one comment per row, writing the author's name and the text into the row's two text views.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.VideoDegitalBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * A video's comments: who wrote it and what.
 */
public class CommentAdapter extends BaseAdapter<VideoDegitalBean.CommentBean> {
    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_comment;
    }

    @Override
    protected void bindItem(ViewHolder holder, VideoDegitalBean.CommentBean bean, int position) {
        // Both values go through TextUtil.setText rather than straight into the view, as in the
        // other adapters.
        TextUtil.setText(holder.get(R.id.tv_name), bean.userName);
        TextUtil.setText(holder.get(R.id.tv_content), bean.content);
    }
}
