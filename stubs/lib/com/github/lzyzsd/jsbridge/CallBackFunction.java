// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), written for this app: not the real library.
package com.github.lzyzsd.jsbridge;

/**
 * The answer to one message of a page.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
