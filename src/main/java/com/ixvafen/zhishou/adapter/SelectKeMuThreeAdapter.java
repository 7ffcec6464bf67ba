/*
 * Binds one section row per TypecBean, showing its name, with no end-of-list footer.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.TypecBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * A row per section, by name.
 */
public class SelectKeMuThreeAdapter extends BaseAdapter<TypecBean> {
    public SelectKeMuThreeAdapter(Context context) {
        super(context);
        // Without the footer, every position is a real section, so a tap handler can index mData
        // directly.
        setShowFooter(false);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.item_kemu;
    }

    @Override
    protected void bindItem(ViewHolder holder, TypecBean bean, int position) {
        TextUtil.setText(holder.get(R.id.tv_name), bean.name);
    }
}
