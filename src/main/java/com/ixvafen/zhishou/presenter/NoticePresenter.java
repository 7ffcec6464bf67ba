/*
 * Fetches one page of the current member's notices and hands the parsed list to the view. Nothing
 * is kept between pages, so the caller tracks page and count.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.NoticeBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's notices by page.
 */
public class NoticePresenter extends BasePresenter<EntityView<List<NoticeBean>>> {
    @Override
    public void getList(View view, int page, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        // p is the page number and num is the page size, the same paging keys the video and course
        // lists use.
        map.put("p", page);
        map.put("num", count);
        HttpUtils.notice(new SubscriberRes<ArrayList<NoticeBean>>(view) {
            @Override
            public void onSuccess(ArrayList<NoticeBean> list) {
                mView.model(list);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
