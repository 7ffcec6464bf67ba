package com.ixvafen.zhishou.adapter;

import android.content.Context;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.utils.TextUtil;

/**
 * Video and news rows. Type 1 lists (headlines, search) mix news and videos, so a row says which it
 * is; the course lists say whether a video is free.
 */
public class ZiXunAdapter extends BaseAdapter<VideoBean> {
    private final int type;

    public ZiXunAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int provideItemLayout() {
        return R.layout.ui_item_zixun;
    }

    @Override
    protected void bindItem(ViewHolder holder, VideoBean bean, int position) {
        TextUtil.getImagePath(mContext, bean.imagepath, holder.get(R.id.iv_img), 2);
        TextUtil.setText(holder.get(R.id.tv_title), bean.title);
        // This adapter's type is the list kind, while bean.type is the video's own field. Type 1
        // lists tag news against video (news 0 = video); the others tag free (bean.type 1) against
        // paid.
        if (type == 1) {
            TextUtil.setText(holder.get(R.id.tv_tag), bean.news == 0 ? "视频" : "资讯");
        } else {
            TextUtil.setText(holder.get(R.id.tv_tag), bean.type == 1 ? "免费" : "付费");
        }
    }
}
