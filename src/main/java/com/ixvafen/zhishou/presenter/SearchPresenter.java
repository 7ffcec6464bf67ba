/*
 * Loads the search screen's tag data for the current member and clears the member's search
 * history. del_search calls hotsearch on success, so after a clear the view gets one fresh
 * SearchBean, not an empty update.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.SearchBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

/**
 * The search screen's tags: hot searches and the member's history, which del_search clears.
 */
public class SearchPresenter extends BasePresenter<EntityView<SearchBean>> {
    /**
     * Unpaged: one request returns the whole SearchBean.
     */
    public void hotsearch(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.hotsearch(new SubscriberRes<SearchBean>(view) {
            @Override
            public void onSuccess(SearchBean bean) {
                mView.model(bean);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }

    /**
     * view is final because the success callback reuses it for the reload.
     */
    public void del_search(final View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.del_search(new SubscriberRes<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                // This runs only on success; if the clear fails, the tags on screen stay as they
                // were.
                hotsearch(view);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
