/*
 * Fetches one report by its id and hands the parsed ScoreBean to the view.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.ScoreBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ScorePresenter extends BasePresenter<EntityView<ScoreBean>> {
    /**
     * Loads the report with the given id into the view.
     */
    public void marks(View view, String markId) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other calls, this request sends no member id: the report id alone picks the
        // report, such as the one jiaojuan returns.
        map.put("markId", markId);
        HttpUtils.marks(new SubscriberRes<ScoreBean>(view) {
            @Override
            public void onSuccess(ScoreBean scoreBean) {
                mView.model(scoreBean);
            }

            // There is no dialog to close, so a failure ends with the toast alone.
            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
