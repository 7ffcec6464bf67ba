/*
 * Fetches one page of subjects for the current member, filtered by the values given through the
 * setters, and shows or hides an empty image on the first page. Each getList call reads the fields
 * as they stand. The int filters stay 0 if unset, and iv_kong must be set before the first page
 * comes back.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;
import android.widget.ImageView;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.TypeBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The subjects to combine: those of assortId (0: the member's current category); iv_kong shows
 * when there are none.
 */
public class SelectKeMuNewPresenter extends BasePresenter<EntityView<List<TypeBean>>> {
    private int assortId;
    private int type;
    private int teamId;
    private int shopId;
    private ImageView iv_kong;

    public void setAssortId(int assortId) {
        this.assortId = assortId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setIv_kong(ImageView iv_kong) {
        this.iv_kong = iv_kong;
    }

    @Override
    public void getList(View view, final int page, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("assortId", assortId);
        map.put("type", type);
        map.put("teamId", teamId);
        map.put("shopId", shopId);
        // The paging keys here are page and count, not the p and num that most other list calls
        // use.
        map.put("page", page);
        map.put("count", count);
        HttpUtils.dapei(new SubscriberRes<ArrayList<TypeBean>>(view) {
            @Override
            public void onSuccess(ArrayList<TypeBean> list) {
                // Only page 1 decides the image: a null or empty first page shows it and any rows
                // hide it. Later pages leave it alone, so an empty page 3 does not cover rows
                // already listed.
                if (page == 1) {
                    iv_kong.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                mView.model(list);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
