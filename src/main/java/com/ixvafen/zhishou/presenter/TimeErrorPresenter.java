/*
 * Fetches one page of the current member's wrong answers, hands the parsed list to the view, and
 * shows or hides an empty image on the first page. setIv_kong must run before page 1 comes back.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;
import android.widget.ImageView;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.TimeErrorBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeErrorPresenter extends BasePresenter<EntityView<List<TimeErrorBean>>> {
    private ImageView iv_kong;

    /**
     * The empty image, shown when the first page of the list is empty.
     */
    public void setIv_kong(ImageView iv_kong) {
        this.iv_kong = iv_kong;
    }

    /**
     * One page of the member's wrong answers.
     */
    @Override
    public void getList(View view, final int page, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        // Uses the page and count keys, as the subject list does, not p and num.
        map.put("page", page);
        map.put("count", count);
        HttpUtils.errors(new SubscriberRes<ArrayList<TimeErrorBean>>(view) {
            @Override
            public void onSuccess(ArrayList<TimeErrorBean> list) {
                // Later pages leave the image as it is, so an empty page 2 after a full page 1
                // does not show it over rows already listed.
                if (page == 1) {
                    iv_kong.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                mView.model(list);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
