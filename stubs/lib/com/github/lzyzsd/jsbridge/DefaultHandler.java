// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge), written for this app: not the real library.
package com.github.lzyzsd.jsbridge;

/**
 * Receives the messages a page sends; the app overrides handler. By default a message is dropped.
 */
public class DefaultHandler {
    /**
     * Unlike this stub, the jsbridge library's DefaultHandler answers each message with a fixed
     * reply.
     */
    public void handler(String data, CallBackFunction function) {
    }
}
