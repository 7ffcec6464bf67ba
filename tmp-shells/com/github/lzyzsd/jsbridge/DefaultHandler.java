package com.github.lzyzsd.jsbridge;

// TEMP-SHELL: compile-only stand-in until the real DefaultHandler (issue 4) is in the build.
public class DefaultHandler {
    public void handler(String data, CallBackFunction function) {
    }
}
