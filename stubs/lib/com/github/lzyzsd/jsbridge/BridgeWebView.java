// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), written for this app: not the real library.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A WebView whose pages send messages to the app: a page opens "bridge://" followed by the
 * URL-encoded message (BridgeWebViewClient catches it), and the default handler receives it with
 * a function that answers the page's bridgeReply(data).
 */
public class BridgeWebView extends WebView {
    static final String SCHEME = "bridge://";
    private DefaultHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultHandler(DefaultHandler handler) {
        defaultHandler = handler;
    }

    void dispatch(String data) {
        defaultHandler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String reply) {
                loadUrl("javascript:bridgeReply(" + JSONObject.quote(reply) + ")");
            }
        });
    }
}
