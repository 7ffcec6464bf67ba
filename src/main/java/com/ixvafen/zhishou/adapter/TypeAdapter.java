/*
 * Binds the subject list, giving each run of rows from one bank a single bank header on its first
 * row. The header is decided by comparing a row's bank title with the previous row's, so the rows
 * must arrive grouped by bank.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.TypeaBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * The subjects on offer, each bank's name above its first subject.
 */
public class TypeAdapter extends BaseAdapter<TypeaBean> {
    public TypeAdapter(Context context) {
        super(context);
        // Off because the header check assumes every position is a subject in mData.
        setShowFooter(false);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.item_type;
    }

    @Override
    protected void bindItem(ViewHolder holder, TypeaBean bean, int position) {
        TextView tv_titles = holder.get(R.id.tv_titles);
        // For titles A, A, B the header shows on rows 0 and 2 only; if the same bank appears again
        // after another bank, its header shows again.
        boolean first = position == 0 || !bean.titles.equals(mData.get(position - 1).titles);
        // Set both ways because recycled views keep their last visibility.
        tv_titles.setVisibility(first ? View.VISIBLE : View.GONE);
        TextUtil.setText(tv_titles, bean.titles);
        TextUtil.setText(holder.get(R.id.tv_name), bean.name);
    }
}
