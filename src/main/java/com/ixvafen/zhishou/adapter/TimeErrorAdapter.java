package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.TimeErrorBean;
import com.ixvafen.zhishou.presenter.TimeErrorPresenter;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * The wrong-answer list: each row shows the question, its section and the wrong answer given.
 * The presenter and type are taken as the fragment passes them; the rows need neither.
 */
public class TimeErrorAdapter extends BaseAdapter<TimeErrorBean> {
    /**
     * Both presenter and type are dropped here.
     */
    public TimeErrorAdapter(Context context, TimeErrorPresenter presenter, int type) {
        super(context);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_time_error;
    }

    @Override
    protected void bindItem(ViewHolder holder, TimeErrorBean bean, int position) {
        TextUtil.setText(holder.get(R.id.tv_title), bean.title);
        TextUtil.setText(holder.get(R.id.tv_name), bean.name);
        // A null myanswer shows as the text "null" after the label, by string concatenation.
        TextUtil.setText(holder.get(R.id.tv_answer), "我的答案：" + bean.myanswer);
    }
}
