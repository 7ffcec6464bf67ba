package com.ixvafen.zhishou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.beans.EveryBean;

/**
 * The options of one question page. Multiple (1) and indefinite (2) choice toggle the tapped
 * option; any other type keeps one selection and, having no submit button, answers on the tap.
 * The page passes mode 1 (answering), the only one there is.
 */
public class XuanXiangAdapter extends BaseAdapter<EveryBean.OptionBean> {
    private final int type;

    /**
     * mode is accepted but not kept; only type decides the behaviour.
     */
    public XuanXiangAdapter(Context context, int mode, int type) {
        super(context);
        this.type = type;
        setShowFooter(false);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                select(view, position);
            }
        });
    }

    private void select(View view, int position) {
        // Types 1 and 2 allow several options, so a tap only flips the tapped one.
        if (type == 1 || type == 2) {
            mData.get(position).isSelect = !mData.get(position).isSelect;
            notifyDataSetChanged();
        } else {
            // Single choice: every other option is cleared so exactly one stays selected, and then
            // the answer is submitted. The row's parent is the RecyclerView and its parent is the
            // page, so the list must stay a direct child of the view holding tv_submit.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).isSelect = i == position;
            }
            notifyDataSetChanged();
            // The page's hidden submit button sits beside the option list (ui_viewpager_play).
            ((View) view.getParent().getParent()).findViewById(R.id.tv_submit).performClick();
        }
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_xuanxiang;
    }

    @Override
    protected void bindItem(ViewHolder holder, EveryBean.OptionBean bean, int position) {
        TextView tv_option = holder.get(R.id.tv_option);
        TextView tv_content = holder.get(R.id.tv_content);
        tv_option.setText(bean.option);
        tv_content.setText(bean.content);
        // Any mode other than "day", including an unset (null) one, uses the night text colour.
        int textColor = mContext.getResources().getColor("day".equals(BaseApp.getModel().getMoshi()) ? R.color.theme_blacker : R.color.theme_night_text);
        // Background and text colour are both reset on every bind, so recycled rows do not keep a
        // stale selection.
        tv_option.setBackgroundResource(bean.isSelect ? R.color.theme_color : android.R.color.transparent);
        tv_option.setTextColor(bean.isSelect ? mContext.getResources().getColor(R.color.white) : textColor);
        tv_content.setTextColor(textColor);
        // An unset text size reads as 0.
        tv_option.setTextSize(BaseApp.getModel().getTextSize());
        tv_content.setTextSize(BaseApp.getModel().getTextSize());
    }
}
