/*
 * Fetches one page of a video list whose kind is picked by type and passes it to the attached
 * view. setType should run before getList, because each getList call reads the field as it stands
 * then. SubscriberRes parses the server's data array as ArrayList<VideoBean>.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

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
 * A whole list by page: type 3 the exam news, 4 the hot courses.
 */
public class AllVideoPresenter extends BasePresenter<EntityView<List<VideoBean>>> {
    /**
     * Stays 0 until setType runs, and it is the only filter sent; the request carries no member
     * id.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View view, int page, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("p", page);
        map.put("num", count);
        // The anonymous subclass matters: SubscriberRes reads ArrayList<VideoBean> from its
        // generic superclass to tell Gson what to build.
        HttpUtils.allvideo(new SubscriberRes<ArrayList<VideoBean>>(view) {
            @Override
            public void onSuccess(ArrayList<VideoBean> list) {
                mView.model(list);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
