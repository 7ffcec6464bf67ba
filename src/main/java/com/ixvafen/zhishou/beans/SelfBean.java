package com.ixvafen.zhishou.beans;

/**
 * The profile header: name, level 1 to 6, the member's report count and collected-video count.
 */
public class SelfBean {
    public String userName;
    /**
     * Gson leaves any number missing from the answer at 0.
     */
    public int level;
    public int annals;
    public int collectvideo;
}
