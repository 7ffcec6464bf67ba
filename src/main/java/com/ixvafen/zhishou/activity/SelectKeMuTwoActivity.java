/*
 * Shows the second level of a subject tree, or a member's question groups, as a two-column grid
 * and routes a tapped entry onward. The "type" extra picks one of four encrypted HttpUtils
 * requests to fill the shared adapter and also decides what a click does, so both branches must
 * stay in step. For type 1, a chapter with children opens SelectKeMuThreeActivity with that child
 * list, and a leaf opens LianXiActivitys directly. For types 2 to 4, a row opens LianXiActivitys
 * only when it is marked as bought; otherwise a purchase popup is shown.
 */
package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.SelectKeMuTwoAdapter;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.TypeBBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//二级分类
public class SelectKeMuTwoActivity extends ToolBarActivity {
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;
    public SelectKeMuTwoAdapter selectKeMuAdapter;
    /**
     * Read once from the intent in initAllMembersView and read again by the click listener; any
     * value other than 1 to 4 loads nothing.
     */
    private int type;

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recycle_view.setLayoutManager(gridLayoutManager);
        selectKeMuAdapter = new SelectKeMuTwoAdapter(getContext());
        recycle_view.setAdapter(selectKeMuAdapter);

        // Example: type 3 calls types() here and, when a bought row is tapped, launches practice
        // with typeId 2.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // classId is read as a String extra for this branch, unlike the int extra read by
            // SelectKeMuThreeActivity.
            getTypebc(getIntent().getStringExtra("classId"));
        } else if (type == 2) {
            easymistake();
        } else if (type == 3) {
            types();
        } else if (type == 4) {
            hot();
        }

        selectKeMuAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (type == 1) {
                    // A null or empty son list means the chapter is a leaf and goes straight to
                    // practice.
                    if (selectKeMuAdapter.mData.get(position).son != null && selectKeMuAdapter.mData.get(position).son.size() != 0) {
                        // The son list travels as the "list" extra, the chapter name becomes the
                        // next title and this screen's title is forwarded as "kemu"; no classId is
                        // sent, so the next screen makes no request of its own.
                        startActivity(new Intent(getContext(), SelectKeMuThreeActivity.class).putExtra("list", selectKeMuAdapter.mData.get(position).son).putExtra("title", selectKeMuAdapter.mData.get(position).name).putExtra("kemu", getIntent().getStringExtra("title")));
                    } else {
                        LianXiActivitys.isover = 0;
                        // For a leaf chapter the same name fills both "title" and "zhang", and
                        // "sss" is "zhang" instead of the "jie" sent from the third level.
                        startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", selectKeMuAdapter.mData.get(position).name).putExtra("zhang", selectKeMuAdapter.mData.get(position).name).putExtra("kemu", getIntent().getStringExtra("title")).putExtra("classId", selectKeMuAdapter.mData.get(position).classId).putExtra("type", 0).putExtra("sss", "zhang"));
                    }
                } else if (type == 2) {
//传易错
                    if (selectKeMuAdapter.mData.get(position).haved == 1) {
                        // haved equal to 1 marks a bought group; type 8 with typeId 1 selects this
                        // branch's questions, and the type 3 and 4 branches below differ only in
                        // typeId 2 and 3.
                        LianXiActivitys.isover = 0;
                        startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", selectKeMuAdapter.mData.get(position).name).putExtra("classId", selectKeMuAdapter.mData.get(position).classId).putExtra("type", 8).putExtra("typeId", 1));
                    } else {
                        // Any other haved value shows the purchase popup anchored at tv_head
                        // instead of launching.
                        ToolsUtils.showPopwindowbuy(getContext(),tv_head,"抱歉，您尚未购买题库","无法进入做题");

                    }

                } else if (type == 3) {
//传必考
                    if (selectKeMuAdapter.mData.get(position).haved == 1) {
                        LianXiActivitys.isover = 0;
                        startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", selectKeMuAdapter.mData.get(position).name).putExtra("classId", selectKeMuAdapter.mData.get(position).classId).putExtra("type", 8).putExtra("typeId", 2));
                    } else {
                        ToolsUtils.showPopwindowbuy(getContext(),tv_head,"抱歉，您尚未购买题库","无法进入做题");

                    }
                } else if (type == 4) {
//传热点
                    if (selectKeMuAdapter.mData.get(position).haved == 1) {
                        LianXiActivitys.isover = 0;
                        startActivity(new Intent(getContext(), LianXiActivitys.class).putExtra("title", selectKeMuAdapter.mData.get(position).name).putExtra("classId", selectKeMuAdapter.mData.get(position).classId).putExtra("type", 8).putExtra("typeId", 3));
                    } else {
                        ToolsUtils.showPopwindowbuy(getContext(),tv_head,"抱歉，您尚未购买题库","无法进入做题");
                    }
                }


            }


        });
    }

    /**
     * Sends the chapter's parent classId under the "classId" key.
     */
    public void getTypebc(String classId) {
        // The key and encryption steps match the other three requests; only this one sends a
        // classId instead of the member id.
        Map<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        String strJson = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data = StringUtil.replaceBlank(data);
        Map<String, Object> params = new HashMap<>();
        params.put("args", data);

        Log.e("TAG", data);
        HttpUtils.typebc(new SubscriberRes<ArrayList<TypeBBean>>(tv_head) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<TypeBBean> typeBBeans) {
                // Each of the four requests feeds its rows into the adapter the same way, so the
                // click listener sees TypeBBean rows whatever the type.
                selectKeMuAdapter.addDatas(typeBBeans, 1);
            }
        }, params);
    }

    public void easymistake() {
        Map<String, Object> map = new HashMap<>();
        // Keyed by the current member's id from BaseApp.getModel() rather than a classId; types()
        // and hot() send the same body to different endpoints.
        map.put("memberId", BaseApp.getModel().getId());
        String strJson = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data = StringUtil.replaceBlank(data);
        Map<String, Object> params = new HashMap<>();
        params.put("args", data);

        Log.e("TAG", data);
        // The returned rows are TypeBBean like the chapter rows, and their haved field gates
        // clicks in the type 2 branch.
        HttpUtils.easymistake(new SubscriberRes<ArrayList<TypeBBean>>(tv_head) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<TypeBBean> typeBBeans) {
                selectKeMuAdapter.addDatas(typeBBeans, 1);
            }
        }, params);
    }

    public void types() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String strJson = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data = StringUtil.replaceBlank(data);
        Map<String, Object> params = new HashMap<>();
        params.put("args", data);

        Log.e("TAG", data);
        // Same request shape as easymistake, aimed at HttpUtils.types; its rows are opened with
        // typeId 2.
        HttpUtils.types(new SubscriberRes<ArrayList<TypeBBean>>(tv_head) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<TypeBBean> typeBBeans) {
                selectKeMuAdapter.addDatas(typeBBeans, 1);
            }
        }, params);
    }

    public void hot() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        String strJson = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data = StringUtil.replaceBlank(data);
        Map<String, Object> params = new HashMap<>();
        params.put("args", data);

        Log.e("TAG", data);
        // Same request shape again, aimed at HttpUtils.hot; its rows are opened with typeId 3.
        HttpUtils.hot(new SubscriberRes<ArrayList<TypeBBean>>(tv_head) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<TypeBBean> typeBBeans) {
                selectKeMuAdapter.addDatas(typeBBeans, 1);
            }
        }, params);
    }

    @Override
    protected int provideContentViewId() {
        // Reuses the third-level layout, which must provide recycle_view for the binder.
        return R.layout.ui_activity_recycle_list_three;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; all loading is done by the request methods above.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
