/*
 * Fetches the member's subject list from the server and shows it in a single-column list through
 * TypeAdapter. The request goes out while the views are being set up, and the reply replaces the
 * adapter's rows. A tap reads the chosen row back from the adapter's data, reports it by local
 * broadcast and finishes. The screen keeps no presenter and calls HttpUtils directly.
 */
package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.TypeAdapter;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.TypeaBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The subject chooser: lists the subjects the server offers; a tap tells the open screens
 * (SELECTTYPE with the subject's name, its bank's name and its assortId) and closes.
 */
public class TypeActivity extends ToolBarActivity {
    /**
     * Kept in a field so the click listener and the network callback, both created below, reach
     * the same adapter instance.
     */
    public TypeAdapter typeAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        RecyclerView recycle_view = findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdapter = new TypeAdapter(getContext());
        recycle_view.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from BaseAdapter's click handler, so it indexes mData
                // directly; the footer row is off here, so every tappable position is a real
                // subject.
                TypeaBean bean = typeAdapter.mData.get(position);
                // assortId arrives as a string and is parsed to int here; a non-numeric value
                // throws NumberFormatException before the broadcast is sent or the screen closes.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("android.intent.action.SELECTTYPE")
                        .putExtra("title", bean.name).putExtra("titles", bean.titles)
                        .putExtra("assortId", Integer.parseInt(bean.assortId)));
                // Closed only after sendBroadcast returns, so the listening screens already have
                // the choice.
                finish();
            }
        });
        Map<String, Object> map = new HashMap<>();
        // The member id is read from the stored preferences; it is null if no id was ever stored.
        map.put("memberId", BaseApp.getModel().getId());
        HttpUtils.assort(new SubscriberRes<ArrayList<TypeaBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<TypeaBean> beans) {
                // Page 1 makes addDatas clear the list before adding, so a repeated reply replaces
                // the rows instead of doubling them.
                typeAdapter.addDatas(beans, 1);
            }

            // Overridden with an empty body, so nothing runs here when the request completes.
            @Override
            public void completeDialog() {
            }
        }, ToolsUtils.args(map));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the list is loaded through HttpUtils above.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycle_list;
    }

    @Override
    protected String provideTitle() {
        return "选择科目";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
