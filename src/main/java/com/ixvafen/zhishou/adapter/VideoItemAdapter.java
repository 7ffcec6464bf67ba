package com.ixvafen.zhishou.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * A video as a card: its cover and title; the one with status 1 (playing now) is marked in the
 * theme colour.
 */
public class VideoItemAdapter extends BaseAdapter<VideoBean> {
    public VideoItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_video;
    }

    @Override
    protected void bindItem(ViewHolder holder, VideoBean bean, int position) {
        TextView tv_title = holder.get(R.id.tv_title);
        TextUtil.setText(tv_title, bean.title);
        // Both colours are set on every bind, so a recycled card does not keep the highlight.
        tv_title.setTextColor(mContext.getResources().getColor(bean.status == 1 ? R.color.theme_color : R.color.theme_font));
        // With no cover path, nothing is loaded into the image view.
        if (!StringUtil.isEmpty(bean.imagepath)) {
            TextUtil.getImagePath(mContext, bean.imagepath, holder.get(R.id.iv_img), 2);
        }
    }
}
