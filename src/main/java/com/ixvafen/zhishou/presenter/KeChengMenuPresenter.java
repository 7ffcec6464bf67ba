/*
 * Fetches one page of a course's videos for the current member and hands the parsed list to the
 * view. The three filters are fixed when the presenter is built, so a different course or chapter
 * needs a new instance.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A course's videos (teamId, narrowed to classId when one is given; type is the chapter flag).
 */
public class KeChengMenuPresenter extends BasePresenter<EntityView<List<VideoBean>>> {
    private final int type;
    private final int teamId;
    private final int classId;

    public KeChengMenuPresenter(int type, int teamId, int classId) {
        this.type = type;
        this.teamId = teamId;
        this.classId = classId;
    }

    @Override
    public void getList(View view, int page, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type", type);
        map.put("teamId", teamId);
        // classId is sent on every request whatever its value, and type, teamId and classId stay
        // the same across pages.
        map.put("classId", classId);
        map.put("p", page);
        map.put("num", count);
        // Parsed as List<VideoBean>, which Gson fills with an ArrayList.
        HttpUtils.course(new SubscriberRes<List<VideoBean>>(view) {
            @Override
            public void onSuccess(List<VideoBean> list) {
                mView.model(list);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
