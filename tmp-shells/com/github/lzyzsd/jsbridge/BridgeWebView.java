package com.github.lzyzsd.jsbridge;

// TEMP-SHELL: compile-only stand-in until the real BridgeWebView (issue 4) is in the build.
public class BridgeWebView extends android.webkit.WebView {
    public BridgeWebView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultHandler(DefaultHandler handler) {
    }
}
