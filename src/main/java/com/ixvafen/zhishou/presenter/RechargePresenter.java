/*
 * Requests a payment order for the current member and passes the parsed RechargeBean to the view;
 * nothing else is done with the order here.
 */
package com.ixvafen.zhishou.presenter;

import android.view.View;

import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.beans.RechargeBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter extends BasePresenter<EntityView<RechargeBean>> {
    /**
     * Asks the server for a payment order for the comma-joined shop ids (type 0 Alipay, 1
     * WeChat) and hands it to the view.
     */
    public void getPay(View view, String shopId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("shopId", shopId);
        // type is not checked here, so any int is sent as it is.
        map.put("type", type);
        HttpUtils.pay(new SubscriberRes<RechargeBean>(view) {
            @Override
            public void onSuccess(RechargeBean rechargeBean) {
                mView.model(rechargeBean);
            }

            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }
}
