package com.ixvafen.zhishou.beans;

/**
 * A notice to the member; args names its page for WebUrlActivity (type 7).
 */
public class NoticeBean {
    /**
     * Fields missing from the answer stay null after Gson parsing.
     */
    public String title;
    public String content;
    public String addtime;
    public String args;
}
