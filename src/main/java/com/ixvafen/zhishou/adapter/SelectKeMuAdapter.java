/*
 * Binds one subject cell per TypeaBean, showing its name, with no end-of-list footer.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.TypeaBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * A cell per subject of the member's bank, by name.
 */
public class SelectKeMuAdapter extends BaseAdapter<TypeaBean> {
    public SelectKeMuAdapter(Context context) {
        super(context);
        // With the footer off, getItemCount equals the subject count and every cell is a subject.
        setShowFooter(false);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.item_kemu;
    }

    @Override
    protected void bindItem(ViewHolder holder, TypeaBean bean, int position) {
        TextUtil.setText(holder.get(R.id.tv_name), bean.name);
    }
}
