package com.github.lzyzsd.jsbridge;

// TEMP-SHELL: compile-only stand-in until the real BridgeWebViewClient (issue 4) is in the build.
public class BridgeWebViewClient extends android.webkit.WebViewClient {
    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
