/*
 * Binds one course per row: its name, plus either "已购买" or its price after "¥".
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.SelectCenterBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * Courses of a category: the name, and the price or "已购买".
 */
public class SelectCenterAdapter extends BaseAdapter<SelectCenterBean> {
    public SelectCenterAdapter(Context context) {
        super(context);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_course;
    }

    @Override
    protected void bindItem(ViewHolder holder, SelectCenterBean bean, int position) {
        TextUtil.setText(holder.get(R.id.tv_name), bean.name);
        // A buy value of 1 shows "已购买"; any other value shows the price, which needs bean.shop to
        // be non-null and appends moneys as Java prints it.
        TextUtil.setText(holder.get(R.id.tv_price), bean.buy == 1 ? "已购买" : "¥" + bean.shop.moneys);
    }
}
