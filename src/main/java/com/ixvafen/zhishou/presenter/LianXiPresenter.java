/*
 * Carries a practice session between the question screen and the server. topics loads the
 * questions, dati records each answer as it is given, and jiaojuan hands in the totals and passes
 * the new report id back to LianXiActivitys. Every request carries the current member id, and none
 * of the calls closes a dialog.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.activity.LianXiActivitys;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.EveryBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LianXiPresenter extends BasePresenter<LianXiActivitys> {
    /**
     * The questions of a chapter or section (classId), of one question (topicId), or of a typed
     * set (classId and typeId 1 to 3; 0 means any).
     */
    public void topics(View view, String classId, String topicId, int typeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("classId", classId);
        // All three selectors go into every request, whichever of them the caller means to use.
        map.put("topicId", topicId);
        map.put("typeId", typeId);
        HttpUtils.topics(new SubscriberRes<ArrayList<EveryBean>>(view) {
            @Override
            public void onSuccess(ArrayList<EveryBean> list) {
                mView.model(list);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }

    /**
     * Records one answer (status 1 right, 0 wrong) for the member.
     */
    public void dati(View view, String topicId, String myanswer, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("topicId", topicId);
        map.put("myanswer", myanswer);
        map.put("status", status);
        HttpUtils.dati(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }

    /**
     * Hands the practice in; the server answers with the id of the report it made.
     */
    public void jiaojuan(View view, String title, int zong, int rights, long timed) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("title", title);
        // zong, rights and timed are sent as given; nothing is counted or timed here.
        map.put("zong", zong);
        map.put("rights", rights);
        map.put("timed", timed);
        HttpUtils.jiaojuan(new SubscriberRes<String>(view) {
            @Override
            public void onSuccess(String markId) {
                // The id, which Gson parses from data as a String, goes to the activity's
                // jiaojuan; nothing is stored here.
                mView.jiaojuan(markId);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
