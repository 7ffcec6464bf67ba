/*
 * Fetches the current member's profile data and hands the parsed SelfBean to the view.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.SelfBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class SelfPresenter extends BasePresenter<EntityView<SelfBean>> {
    /**
     * Loads the logged-in member's profile header into the view.
     */
    public void self(View view) {
        Map<String, Object> map = new HashMap<>();
        // The id is read from BaseApp.getModel() at call time, so a change of member takes effect
        // on the next call.
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.self(new SubscriberRes<SelfBean>(view) {
            @Override
            public void onSuccess(SelfBean selfBean) {
                mView.model(selfBean);
            }

            // There is no dialog: on failure only the network toast shows, and the view keeps its
            // old data because model is not called.
            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
