/*
 * Builds the whole list once, from local files only, from two sources. Entries from
 * saveUtils.getFile become playable rows, each matched by name to a cover in imageDir. Entries
 * from saveUtils.getFilePdf become title-only rows. The combined list goes to model in one call,
 * with videos first. Only rows with a locationVideo respond to taps, so the other rows do nothing
 * when tapped.
 */
package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.VideoItemAdapter;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.RecycleViewActivity;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.utils.saveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cached videos (with their covers) and notes; a video opens LocationVideo2Activity.
 */
public class DownLoadActvity extends RecycleViewActivity<BasePresenter, VideoItemAdapter, VideoBean> {
    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        List<VideoBean> list = new ArrayList<>();
        // Listed once before the loops. listFiles returns null if the directory cannot be listed,
        // and the inner loop's null check handles that.
        File[] covers = saveUtils.imageDir(this).listFiles();
        if (saveUtils.getFile(this) != null) {
            for (File file : saveUtils.getFile(this)) {
                VideoBean bean = new VideoBean();
                // The title is the name up to its last dot, e.g. lesson.mp4 gives lesson.
                bean.title = file.getName().substring(0, file.getName().lastIndexOf("."));
                bean.locationVideo = file.getPath();
                for (int i = 0; covers != null && i < covers.length; i++) {
                    // A cover matches when its name starts with the title plus a dot, e.g.
                    // lesson.jpg for lesson. The dot keeps lesson2.jpg from matching. If several
                    // covers match, the last one in listing order wins.
                    if (covers[i].getName().startsWith(bean.title + ".")) {
                        bean.imagepath = Uri.fromFile(covers[i]).toString();
                    }
                }
                list.add(bean);
            }
        }
        if (saveUtils.getFilePdf(this) != null) {
            for (File file : saveUtils.getFilePdf(this)) {
                VideoBean bean = new VideoBean();
                // These rows keep the full file name, extension included, and get no
                // locationVideo, so tapping them does nothing.
                bean.title = file.getName();
                list.add(bean);
            }
        }
        model(list);
    }

    @Override
    public void onItemClick(View view, int position) {
        VideoBean bean = adapter.mData.get(position);
        if (bean.locationVideo != null) {
            startActivity(new Intent(getContext(), LocationVideo2Activity.class).putExtra("videoBean", bean));
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns, matching the video grid used elsewhere.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected VideoItemAdapter provideAdapter() {
        return new VideoItemAdapter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycle_list;
    }

    @Override
    protected String provideTitle() {
        return "我的下载";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
