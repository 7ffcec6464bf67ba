/*
 * Fetches one page of course categories and hands the parsed list to the view.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.TypeaBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The course categories (name, assortId).
 */
public class SelectCenterPresenter extends BasePresenter<EntityView<List<TypeaBean>>> {
    @Override
    public void getList(View view, int page, int count) {
        // No member id is sent, so the request depends only on page and count.
        Map<String, Object> map = new HashMap<>();
        map.put("p", page);
        map.put("num", count);
        HttpUtils.coursetype(new SubscriberRes<ArrayList<TypeaBean>>(view) {
            @Override
            public void onSuccess(ArrayList<TypeaBean> list) {
                // Reached only for status 1; the list is passed on as it is, even when empty.
                mView.model(list);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
