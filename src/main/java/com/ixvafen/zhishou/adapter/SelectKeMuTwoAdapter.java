/*
 * Binds one chapter cell per TypeBBean, showing its name, with no end-of-list footer.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.TypeBBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * A cell per chapter, by name.
 */
public class SelectKeMuTwoAdapter extends BaseAdapter<TypeBBean> {
    public SelectKeMuTwoAdapter(Context context) {
        super(context);
        // Without the footer, every position is a real chapter, so a tap handler can index mData
        // directly.
        setShowFooter(false);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.item_kemu;
    }

    @Override
    protected void bindItem(ViewHolder holder, TypeBBean bean, int position) {
        TextUtil.setText(holder.get(R.id.tv_name), bean.name);
    }
}
