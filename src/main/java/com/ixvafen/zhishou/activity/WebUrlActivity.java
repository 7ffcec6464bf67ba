/*
 * Shows a web page in a bridge-enabled WebView, choosing the URL from the intent's integer type
 * extra and the toolbar title from its title extra. initAllMembersView shows a loading dialog,
 * configures the view and loads a bundled asset, a fixed server page, or a server page whose args
 * parameter carries an id, either raw or encrypted with AESCrypt. MyWebViewClient dismisses the
 * dialog when a page finishes. The toolbar's iv_col button calls share_hfive, which sends the
 * encrypted member and video ids to the server and opens a share popup from the reply. The back
 * key walks the page history before falling back to default handling.
 */
package com.ixvafen.zhishou.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.BridgeBean;
import com.ixvafen.zhishou.beans.UserBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.presenter.WebUrlPresenter;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.ActivityUtil;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    /**
     * Last URL built in initAllMembersView; it stays null for type 0 and for any type value that
     * no branch matches.
     */
    public String url;

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // The dialog is dismissed only from MyWebViewClient.onPageFinished, so it stays up until
        // some page in this view finishes loading.
        showDialogLoading();
        // JavaScript is enabled for the bridge script, and messages the page sends with no named
        // handler go to myHadlerCallBack.
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        Log.e("TAG","进入H5加载页");
        // A missing type extra reads as 0 and loads the bundled asset page; each later branch
        // reads the extra again with the same default.
        if (getIntent().getIntExtra("type",0) == 0){
            wv_recharge.loadUrl("file:////android_asset/zhuce.html");
        }else if (getIntent().getIntExtra("type",0) == 1){
            url = "http://app.example/EE/api.php/Hfive/slide?args="+getIntent().getStringExtra("Id");
            Log.e("TAG",url);
            // Goes through the activity's own shouldOverrideUrlLoading rather than loadUrl; the
            // URL contains the app.example/EE/ prefix, so that method loads it, and its result is
            // discarded.
            shouldOverrideUrlLoading(wv_recharge,url);
        }else if (getIntent().getIntExtra("type",0) == 2 ){
            //关于我们
            url = "http://app.example/EE/api.php/Video/aboutme";
            wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0) == 3 ){
            url = "http://m.tb.cn/x.em3qTK";
            wv_recharge.loadUrl(url);
        }else if(getIntent().getIntExtra("type",0) == 4){
            String id = getIntent().getStringExtra("Id");
            Map<String,String> map = new HashMap<>();
            map.put("id",id);
            String data = StringUtil.toJson(map);
            String content = null;
            try {
                // If encryption throws, only the stack trace is printed and content stays null,
                // which is then handed to StringUtil.replaceBlank.
                content = AESCrypt.getInstance().encrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            url = "http://app.example/EE/api.php/Second/detailoutfit?args="+StringUtil.replaceBlank(content);
            Log.e("TAG",url);
            shouldOverrideUrlLoading(wv_recharge,url);
        }else if(getIntent().getIntExtra("type",0) == 5){
            String id = getIntent().getStringExtra("Id");
            Map<String,String> map = new HashMap<>();
            map.put("id",id);
            String data = StringUtil.toJson(map);
            String content = null;
            try {
                content = AESCrypt.getInstance().encrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            url = "http://app.example/EE/api.php/Second/detailquestion?args="+StringUtil.replaceBlank(content);
            Log.e("TAG",url);
            shouldOverrideUrlLoading(wv_recharge,url);
        }else if(getIntent().getIntExtra("type",0) == 6){
            // Type 6 loads the path extra exactly as passed; type 7 below instead appends it to
            // the notice page as args.
            url = getIntent().getStringExtra("path");
            wv_recharge.loadUrl(url);
        }else if(getIntent().getIntExtra("type",0) == 7){
           url = "http://app.example/EE/api.php/Hfive/notice_detail?args="+getIntent().getStringExtra("path");
           wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0) == 8) {
            iv_col.setVisibility(View.VISIBLE);
            iv_col.setImageResource(R.mipmap.two_fenxiang);
            url = "http://app.example/EE/api.php/Video/hfive/id/"+getIntent().getStringExtra("path");
            wv_recharge.loadUrl(url);
        }
        // Attached for every type, though only the type 8 branch makes iv_col, inherited from
        // ToolBarActivity, visible. The path extra is read at click time, so it matches the id in
        // the type 8 URL.
        iv_col.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_hfive(getIntent().getStringExtra("path"));
            }
        });
    }

    /**
     * Packs the current member id from BaseApp.getModel() and videoId into a map, then serializes
     * and encrypts it and sends it as args through HttpUtils.share_hfive. On success it opens the
     * share popup anchored at tv_head with the reply's title, image path, intro and h5 link.
     */
    public void share_hfive(String videoId) {

        Map<String, String> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("videoId", videoId);
        String data = StringUtil.toJson(map);

        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = StringUtil.replaceBlank(encrypted);
        Log.e("TAG",content);
        HashMap<String, Object> params = new HashMap<>();
        params.put("args", content);
        // completeDialog is overridden with an empty body, so whatever SubscriberRes does there is
        // skipped for this request.
        HttpUtils.share_hfive(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean bean) {
                ToolsUtils.showPopwindowShare(WebUrlActivity.this.getContext(), WebUrlActivity.this.tv_head, bean.title,
                        bean.imgpath, bean.intro, bean.h5);
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Not a WebViewClient override: the WebView never calls it, only initAllMembersView does. A
     * URL containing the app.example/EE/ prefix is loaded and true is returned; any other URL is
     * only logged, not loaded, and true is returned as well.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url_in) {
        Log.e("TAG","拦截到的url----"+url_in);

        if(url_in.contains("http://app.example/EE/")){
            view.loadUrl(url_in);
            return true;
        }else if(url_in.contains("http://app.example/EE/")){
            return false;
        }else {
            Log.e("TAG", "拦截到植入广告，广告的url——" + url_in);
            return true;
        }
    }

    //设置js方法监听
    class myHadlerCallBack extends DefaultHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            if (function != null) {
                Gson gson = new Gson();
                BridgeBean bridgeBean = gson.fromJson(data, BridgeBean.class);
            }
        }
    }

    //设置页面监听
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // super runs first so the bridge client's own page-finished work happens; then the
            // loading dialog is closed and network image blocking is cleared so images on the page
            // can load.
            super.onPageFinished(view, url);
            dissmissDialogLoading();
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history while there is any; only at the first page does the
        // key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
