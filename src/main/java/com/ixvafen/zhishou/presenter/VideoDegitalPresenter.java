/*
 * Fetches one video page for the current member, with the comment page chosen by p and num, and
 * hands the parsed VideoDegitalBean to the view.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.VideoDegitalBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class VideoDegitalPresenter extends BasePresenter<EntityView<VideoDegitalBean>> {
    /**
     * Loads a video's page (p and num page its comments) into model().
     */
    public void detail_video(View view, int videoId, int teamId, int classId, int zhangjie, int p, int num, int leixing) {
        // Every argument goes into the request unchanged; nothing is checked or defaulted here, so
        // the caller supplies all eight.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("videoId", videoId);
        map.put("teamId", teamId);
        map.put("classId", classId);
        map.put("zhangjie", zhangjie);
        map.put("p", p);
        map.put("num", num);
        map.put("leixing", leixing);
        HttpUtils.detail_video(new SubscriberRes<VideoDegitalBean>(view) {
            @Override
            public void onSuccess(VideoDegitalBean bean) {
                // Each comment page comes back as a whole new bean through this same model call.
                mView.model(bean);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
