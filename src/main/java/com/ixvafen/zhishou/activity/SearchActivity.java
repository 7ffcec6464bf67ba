/*
 * Runs a search screen that replaces the toolbar title with a search box. On start the presenter
 * fetches hot and history terms, and model turns them into clickable tags. Each non-empty edit of
 * the box calls getJiShi, which fills a suggestion list. The search action, a suggestion tap or a
 * tag tap each call search, which posts an encrypted query and either fills the result list or
 * shows the empty layout. A result tap opens a video or web page depending on the item's news and
 * type values. searchAdapter and jiShiAdapter are shared between these callbacks and the network
 * replies.
 */
package com.ixvafen.zhishou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.JiShiAdapter;
import com.ixvafen.zhishou.adapter.ZiXunAdapter;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.ArrayBean;
import com.ixvafen.zhishou.beans.JiShiBean;
import com.ixvafen.zhishou.beans.SearchBean;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.presenter.SearchPresenter;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.view.EntityView;
import com.ixvafen.zhishou.widget.WordWrapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends ToolBarActivity<SearchPresenter> implements EntityView<SearchBean> {
    @Bind(R.id.ll_kong)
    LinearLayout ll_kong;
    @Bind(R.id.ll_searchss)
    LinearLayout ll_searchss;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tv_text)
    TextView tv_text;
    @Bind(R.id.recycle_view_search)
    RecyclerView recycle_view_search;
    @Bind(R.id.wordWrapView_hot)
    WordWrapView wordWrapView_hot;
    @Bind(R.id.recycle_view_jishi)
    RecyclerView recycle_view_jishi;
    @Bind(R.id.wordWrapView_history)
    WordWrapView wordWrapView_history;
    /**
     * Holds the search results; search writes to it and the item click handler reads the clicked
     * row from its mData.
     */
    public ZiXunAdapter searchAdapter;
    /**
     * Suggestion adapter; showPopwindowJiShi replaces this reference with a new adapter bound to
     * the popup list, after which getJiShi fills that one instead.
     */
    public JiShiAdapter jiShiAdapter;
    /**
     * Assigned only by showPopwindowJiShi.
     */
    public PopupWindow window;

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // ll_search and rl_toolbar come from ToolBarActivity; the search bar is shown in place of
        // the title bar.
        ll_search.setVisibility(View.VISIBLE);
        rl_toolbar.setVisibility(View.GONE);
        // The prefilled text is set before the TextWatcher is added below, so it does not trigger
        // a suggestion request.
        et_search.setText(getIntent().getStringExtra("content"));
        // The hot and history terms arrive through model, which builds the tag views.
        presenter.hotsearch(rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycle_view_search.setLayoutManager(linearLayoutManager);
        searchAdapter = new ZiXunAdapter(getContext(), 1);
        searchAdapter.setShowFooter(false);
        recycle_view_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Three targets: news 0 with type 1 opens a plain video (type 0, leixing 1); news
                // 0 with any other type opens a video with teamId (type 2, leixing 3); any
                // non-zero news opens WebUrlActivity with videoId as a string path, for example
                // videoId 42 gives path "42".
                if (searchAdapter.mData.get(position).news == 0) {
                    if (searchAdapter.mData.get(position).type == 1) {
                        startActivity(new Intent(getContext(), VideoDegitals2Activity.class).putExtra("videoId", searchAdapter.mData.get(position).videoId).putExtra("type", 0).putExtra("leixing", 1));//普通视频
                    } else {
                        startActivity(new Intent(getContext(), VideoDegitals2Activity.class).putExtra("videoId", searchAdapter.mData.get(position).videoId).putExtra("teamId", searchAdapter.mData.get(position).teamId).putExtra("type", 2).putExtra("leixing", 3));//试题
                    }
                } else {
                    startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", searchAdapter.mData.get(position).title).putExtra("path", searchAdapter.mData.get(position).videoId + "").putExtra("type", 8));
                }
            }
        });
        recycle_view_jishi.setLayoutManager(new LinearLayoutManager(getContext()));
        jiShiAdapter = new JiShiAdapter(getContext());
        jiShiAdapter.setShowFooter(false);
        recycle_view_jishi.setAdapter(jiShiAdapter);
        jiShiAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped suggestion is searched by its title and the suggestion list is hidden.
                search(rootView, jiShiAdapter.mData.get(position).title);
                recycle_view_jishi.setVisibility(View.GONE);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box hides the suggestion list; every non-empty change sends its own
                // getJiShi request, so typing "abc" sends three.
                if (StringUtil.isEmpty(charSequence.toString())) {
                    recycle_view_jishi.setVisibility(View.GONE);
                } else {
                    getJiShi(rootView, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key, and IME_ACTION_SEARCH covers the keyboard's
                // search button.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null event means a soft-keyboard action with no key event; of a key
                    // press only the down event starts a search.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        String s = et_search.getText().toString();
                        if (StringUtil.isEmpty(s)) {
                            // An empty box only shows a toast; no request is sent.
                            ToolsUtils.toast(getContext(), "请输入搜索内容");
                        } else {
                            InputMethodManager inputMethodManager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The keyboard is hidden before the request so the results are not
                            // covered.
                            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            search(rootView,s);
                        }
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    @Override
    protected String provideTitle() {
        return "搜索";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delects, R.id.iv_del})
    protected void message(final View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finishActivity();
                break;
            case R.id.iv_delects:
                // Clears the stored search history.
                presenter.del_search(rootView);//清除搜索显示
                break;
            case R.id.iv_del:
                // Emptying the box fires the TextWatcher, which hides the suggestion list.
                et_search.setText("");
                break;
        }
    }

    @Override
    public void model(SearchBean model) {
        // Both tag groups are emptied first, so a repeated model call rebuilds them instead of
        // appending duplicates.
        wordWrapView_hot.removeAllViews();
        wordWrapView_history.removeAllViews();
        recycle_view_jishi.setVisibility(View.GONE);
        for (JiShiBean tabText : model.hot) {
            TextView tv = new TextView(this);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv.setBackgroundResource(R.drawable.radius_solid_text_gray25);
            // Padding is given in raw pixels, not dp.
            tv.setPadding(50, 20, 50, 20);
            tv.setText(tabText.name);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped tag's own text becomes the query.
                    search(rootView, tv.getText().toString());
                }
            });
            wordWrapView_hot.addView(tv);
        }
        // History tags are built the same way as hot tags but go into wordWrapView_history.
        for (JiShiBean tabText : model.content) {
            TextView tv = new TextView(this);
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.theme_blacker));
            tv.setBackgroundResource(R.drawable.radius_solid_text_gray25);
            tv.setPadding(50, 20, 50, 20);
            tv.setText(tabText.name);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search(rootView, tv.getText().toString());
                }
            });
            wordWrapView_history.addView(tv);
        }

    }

    /**
     * Inflates a full-screen popup below the toolbar with a translucent backdrop and points
     * jiShiAdapter at the popup's list.
     */
    private void showPopwindowJiShi() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_pop_search, null);

//设置宽高
        window = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置window可以点击
        window.setFocusable(true);
        //设置背景颜色
        ColorDrawable cd = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(cd);
        //设置显示动画
        window.setAnimationStyle(R.style.Animation_Popup);
        //设置显示位置
        ToolsUtils.showAsDropDown(window, toolBar, 0, 0, Gravity.NO_GRAVITY);
        // The popup layout has its own recycle_view_jishi, separate from the bound field of the
        // same name.
        RecyclerView popupList = popupView.findViewById(R.id.recycle_view_jishi);
        popupList.setLayoutManager(new LinearLayoutManager(getContext()));
        jiShiAdapter = new JiShiAdapter(getContext());
        jiShiAdapter.setShowFooter(false);
        popupList.setAdapter(jiShiAdapter);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Encrypts {memberId, name, p: 1, num: 100} and sends it as the "args" parameter, so only the
     * first page of up to 100 results is requested.
     */
    public void search(View v, String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("name", s);
        map.put("p", 1);
        map.put("num", 100);
        String js = StringUtil.toJson(map);
        String jscode = null;
        try {
            // If encryption throws, jscode stays null and is passed on to replaceBlank.
            jscode = AESCrypt.getInstance().encrypt(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(jscode);
        Log.e("TAG", args);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);
        HttpUtils.search(new SubscriberRes<ArrayBean<VideoBean>>(v) {
            @Override
            public void onSuccess(ArrayBean<VideoBean> datas) {
                // A null or empty content list shows the empty layout and a toast; otherwise the
                // result list replaces it.
                if (datas.content != null && datas.content.size() > 0) {
                    ll_kong.setVisibility(View.GONE);
                    ll_searchss.setVisibility(View.VISIBLE);
                    searchAdapter.addDatas(datas.content, 1);
                } else {
                    ll_kong.setVisibility(View.VISIBLE);
                    ToolsUtils.toast(getContext(), "未搜索到相关内容");
                    ll_searchss.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Asks for suggestions for the typed text s, sending only memberId and name with no paging
     * fields.
     */
    public void getJiShi(View v, String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("name", s);
        String js = StringUtil.toJson(map);
        String jscode = null;
        try {
            jscode = AESCrypt.getInstance().encrypt(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String args = StringUtil.replaceBlank(jscode);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", args);
        Log.e("TAG", args);
        HttpUtils.before_search(new SubscriberRes<ArrayList<JiShiBean>>(v) {
            @Override
            public void onSuccess(ArrayList<JiShiBean> datas) {
                if (datas != null && datas.size() > 0) {
                    recycle_view_jishi.setVisibility(View.VISIBLE);
                    // The query s is captured by the callback and handed to the adapter together
                    // with the rows that answer it.
                    jiShiAdapter.setStr(s);
                    jiShiAdapter.addDatas(datas, 1);
                } else {
                    // An empty or null reply hides the list, so stale suggestions from an earlier
                    // query disappear.
                    recycle_view_jishi.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {
            }
        }, params);

    }
}
