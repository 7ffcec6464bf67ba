/*
 * Binds one cart row per RechargeBean: its name, its price after "¥", and a tick drawn from the
 * bean's isSelect flag. A tap on the tick changes the bean in place, redraws the list and
 * broadcasts RECHARGESHUAXIN. The screen listening for that broadcast reads the same beans, so the
 * flag has to change before the broadcast is sent.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.RechargeBean;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * A cart row: name, price and a tick; toggling the tick sends RECHARGESHUAXIN, on which the cart
 * totals the ticked rows.
 */
public class RechargeAdapter extends BaseAdapter<RechargeBean> {
    public RechargeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_select;
    }

    @Override
    protected void bindItem(ViewHolder holder, final RechargeBean bean, int position) {
        TextUtil.setText(holder.get(R.id.tv_name), bean.name);
        // The double price goes through StringUtil.doubleToString before "¥" is put in front.
        TextUtil.setText(holder.get(R.id.tv_price), "¥" + StringUtil.doubleToString(bean.moneys));
        ImageView iv_select = holder.get(R.id.iv_select);
        // Both images are set explicitly because rows are recycled and could otherwise keep
        // another bean's tick.
        iv_select.setImageResource(bean.isSelect ? R.mipmap.four_xuanze : R.mipmap.four_weixuanze);
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is the object held in mData, which is why it is final here, so flipping
                // it changes what the cart totals.
                bean.isSelect = !bean.isSelect;
                // Redraws every row so the tick image matches the new flag.
                notifyDataSetChanged();
                // Sent after the flag flips, so a receiver reading the beans sees the new
                // selection.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("android.intent.action.RECHARGESHUAXIN"));
            }
        });
    }
}
