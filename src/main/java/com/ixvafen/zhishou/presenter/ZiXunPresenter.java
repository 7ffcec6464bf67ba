/*
 * Builds a request map from the loaded member's id plus the type, str and page values, encrypts it
 * through ToolsUtils.args and sends it with HttpUtils.zixun. On success it shows or hides the
 * empty image and passes the list to the attached view's model method. getList reads the fields as
 * they are at call time, so setType, setStr and setIv_kong must run before it.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;
import android.widget.ImageView;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A course-tab page's list by type (1 headlines, 2 the member's courses, 3 hot courses); str holds
 * the ids on screen so that "换一批" gets others. The empty image shows when nothing comes back.
 */
public class ZiXunPresenter extends BasePresenter<EntityView<List<VideoBean>>> {
    private int type;
    private ImageView iv_kong;
    private String str;

    public void setType(int type) {
        this.type = type;
    }

    public void setIv_kong(ImageView iv_kong) {
        this.iv_kong = iv_kong;
    }

    public void setStr(String str) {
        this.str = str;
    }

    @Override
    public void getList(View view, int page, int count) {
        Map<String, Object> map = new HashMap<>();
        // getId is called on BaseApp's model, so a member must be loaded before any list is
        // requested.
        map.put("memberId", BaseApp.getModel().getId());
        map.put("type", type);
        map.put("str", str);
        map.put("p", page);
        map.put("num", count);
        HttpUtils.zixun(new SubscriberRes<ArrayList<VideoBean>>(view) {
            @Override
            public void onSuccess(ArrayList<VideoBean> list) {
                // An empty list shows the empty image and a non-empty one hides it with GONE, so
                // it takes no space. The list goes to the view in both cases.
                iv_kong.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                mView.model(list);
            }

            // The empty body replaces SubscriberRes's default completeDialog step for this
            // request.
            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
