/*
 * Binds one course category per row, showing only its name.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.TypeaBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * Course categories, a row each.
 */
public class SelectAdapter extends BaseAdapter<TypeaBean> {
    public SelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_course;
    }

    @Override
    protected void bindItem(ViewHolder holder, TypeaBean bean, int position) {
        // Only the name is written, so whatever else the row layout holds keeps its layout
        // defaults.
        TextUtil.setText(holder.get(R.id.tv_name), bean.name);
    }
}
