/*
 * Fetches one page of the courses in the category set by setAssortId, for the current member, and
 * hands the parsed list to the view.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.SelectCenterBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The courses of one category, each with whether the member has bought it.
 */
public class SelectCentersPresenter extends BasePresenter<EntityView<List<SelectCenterBean>>> {
    /**
     * Null until setAssortId runs, and until then it goes into the request map as null; set it
     * before the first getList.
     */
    private String assortId;

    public void setAssortId(String assortId) {
        this.assortId = assortId;
    }

    @Override
    public void getList(View view, int page, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        // Held as a String, unlike the int assortId used by the subject and home presenters.
        map.put("assortId", assortId);
        map.put("p", page);
        map.put("num", count);
        HttpUtils.courses(new SubscriberRes<ArrayList<SelectCenterBean>>(view) {
            @Override
            public void onSuccess(ArrayList<SelectCenterBean> list) {
                mView.model(list);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
