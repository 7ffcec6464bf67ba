package com.ixvafen.zhishou.view;

/**
 * A screen told whether a request succeeded or needs the user's attention.
 */
public interface StateView {
    /**
     * Neither call carries data, so the screen fetches anything more itself.
     */
    void success();

    void verification();
}
