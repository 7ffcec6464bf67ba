/*
 * Sets up a list with an inline BaseAdapter, then requests the shop items in a single call. The
 * request carries the member id and the assortId and shopId extras, and the result is added to the
 * adapter as page 1. A tap sends the tapped row's shopId to ToolsUtils.addToCart. The adapter
 * field is created here, so it is only usable after initAllMembersView has run.
 */
package com.ixvafen.zhishou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.RechargeBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The shop items of the chosen subjects (extra "shopId": their class ids, comma-joined; none: all
 * the subjects of "assortId"); a tap puts the item in the cart and opens it.
 */
public class SelectProduceActivity extends ToolBarActivity {
    public BaseAdapter<RechargeBean> adapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        RecyclerView recycle_view = findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseAdapter<RechargeBean>(getContext()) {
            @Override
            protected int provideItemLayout() {
                return R.layout.ui_item_select;
            }

            @Override
            protected void bindItem(ViewHolder holder, RechargeBean bean, int position) {
                // The shared item layout's selection mark is hidden; rows here show only a name
                // and a price.
                holder.get(R.id.iv_select).setVisibility(View.GONE);
                TextUtil.setText(holder.get(R.id.tv_name), bean.name);
                // moneys is a double turned into text by doubleToString, with ¥ in front.
                TextUtil.setText(holder.get(R.id.tv_price), "¥" + StringUtil.doubleToString(bean.moneys));
            }
        };
        // No footer, since the list comes from one request and no further page is loaded.
        adapter.setShowFooter(false);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the tapped row's shopId, with rootView rather than the tapped row passed as
                // the view.
                ToolsUtils.addToCart(rootView, adapter.mData.get(position).shopId);
            }
        });
        recycle_view.setAdapter(adapter);

        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        // assortId is 0 when the extra is absent.
        map.put("assortId", getIntent().getIntExtra("assortId", 0));
        // Null when the caller sent no shopId extra; both keys are always sent together.
        map.put("shopId", getIntent().getStringExtra("shopId"));
        HttpUtils.produce(new SubscriberRes<ArrayList<RechargeBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<RechargeBean> list) {
                // Added as page 1. The request runs once each time initAllMembersView runs, and
                // nothing loads more.
                adapter.addDatas(list, 1);
            }

            // Left empty, which replaces whatever the base subscriber does on completion.
            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the item request goes straight through HttpUtils.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycle_list;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
