/*
 * Builds each suggestion row by colouring every occurrence of the current search text inside the
 * title. The screen sets the text with setStr, and the next bind uses it. All matches in a title
 * are coloured, not only the first.
 */
package com.ixvafen.zhishou.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.JiShiBean;

/**
 * Suggestions while typing: each title with the typed text (str) in the theme colour.
 */
public class JiShiAdapter extends BaseAdapter<JiShiBean> {
    /**
     * Must be set to non-null text before any row binds; indexOf with a null argument throws
     * NullPointerException.
     */
    private String str;

    public JiShiAdapter(Context context) {
        super(context);
    }

    public void setStr(String str) {
        this.str = str;
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_jishi;
    }

    @Override
    protected void bindItem(ViewHolder holder, JiShiBean bean, int position) {
        // A spannable copy lets individual ranges of the title carry their own colour.
        SpannableString text = new SpannableString(bean.title);
        int color = mContext.getResources().getColor(R.color.theme_color);
        // The search resumes just past each match, so matches never overlap: title "abcab" with
        // str "ab" colours 0–2 and 3–5, then indexOf returns -1 and the loop stops.
        for (int i = bean.title.indexOf(str); i >= 0; i = bean.title.indexOf(str, i + str.length())) {
            text.setSpan(new ForegroundColorSpan(color), i, i + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) holder.get(R.id.tv_title)).setText(text);
    }
}
