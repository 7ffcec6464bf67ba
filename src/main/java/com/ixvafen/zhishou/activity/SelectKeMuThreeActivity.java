/*
 * Shows the third level of a subject tree as a vertical list and opens the practice screen for a
 * tapped entry. Entries come from the serialized "list" extra or, when that is absent, from an
 * encrypted barlist request keyed by the "classId" extra. limit can show a non-cancelable dialog
 * whose positive button opens RechargeActivity.
 */
package com.ixvafen.zhishou.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.SelectKeMuThreeAdapter;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.TypecBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//三级选择
public class SelectKeMuThreeActivity extends ToolBarActivity {
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;
    public SelectKeMuThreeAdapter selectKeMuAdapter;

    @Override
    protected String provideTitle() {
        // The caller's title becomes this toolbar title and is also passed on as "zhang" when an
        // entry is opened.
        return getIntent().getStringExtra("title");
    }

    public ArrayList<TypecBean> arrayList;
    public int classId;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycle_view.setLayoutManager(linearLayoutManager);
        selectKeMuAdapter = new SelectKeMuThreeAdapter(getContext());
        recycle_view.setAdapter(selectKeMuAdapter);
        // SelectKeMuTwoActivity puts a chapter's son list here without any "classId", so from that
        // screen classId stays at its default 0 and no request is sent.
        arrayList = (ArrayList<TypecBean>) getIntent().getSerializableExtra("list");
        classId = getIntent().getIntExtra("classId", 0);

        // use the list passed in, otherwise load it by classId
        if (arrayList != null) {
            selectKeMuAdapter.addDatas(arrayList, 1);
        } else {
            getTypebc(classId);
        }

        selectKeMuAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The shared static flag on LianXiActivitys is reset to 0 before every launch, as
                // in SelectKeMuTwoActivity.
                LianXiActivitys.isover = 0;
                // Passes the row's name and classId, this screen's title as "zhang", the forwarded
                // "kemu", type 0 and "sss" set to "jie", where SelectKeMuTwoActivity sends "zhang"
                // for a chapter without children.
                startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", selectKeMuAdapter.mData.get(position).name).putExtra("zhang", getIntent().getStringExtra("title")).putExtra("kemu", getIntent().getStringExtra("kemu")).putExtra("classId", selectKeMuAdapter.mData.get(position).classId).putExtra("type", 0).putExtra("sss", "jie"));
            }
        });
    }

    public void getTypebc(int classId) {
        Map<String, Object> map = new HashMap<>();
        // classId goes in as an int here, while SelectKeMuTwoActivity.getTypebc sends a String
        // read from its intent.
        map.put("classId", classId);
        String strJson = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is AES-encrypted, run through StringUtil.replaceBlank and sent as the single
        // "args" parameter; every request in these screens is built the same way.
        data = StringUtil.replaceBlank(data);
        Map<String, Object> params = new HashMap<>();
        params.put("args", data);

        Log.e("TAG", data);
        HttpUtils.barlist(new SubscriberRes<ArrayList<TypecBean>>(tv_head) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<TypecBean> typecBeans) {
                selectKeMuAdapter.addDatas(typecBeans, 1);
            }
        }, params);
    }

    /**
     * Handles both buttons of the limit dialog: the negative one does nothing beyond closing it,
     * and the positive one starts RechargeActivity.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE://取消
                    break;
                case AlertDialog.BUTTON_POSITIVE://确认
                    startActivity(RechargeActivity.class);
                    break;
            }
        }

    };

    public void limit(String data) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("系统提示");
        dialog.setCancelable(false);
        dialog.setMessage(data);
        // setButton sets the positive button and setButton2 the negative one, and both are routed
        // to listener.
        dialog.setButton("前往购买", listener);
        dialog.setButton2("返回",listener);
        dialog.show();
    }

    @Override
    protected int provideContentViewId()    {
        // Shares its layout with SelectKeMuTwoActivity; the layout must contain recycle_view for
        // the binder.
        return R.layout.ui_activity_recycle_list_three;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
