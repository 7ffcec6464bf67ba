package com.ixvafen.zhishou.beans;

/**
 * One answer report: score, full marks, right answers of all, error rate (percent), time taken.
 */
public class ScoreBean {
    /**
     * mark, allmark and errorlv are strings as sent; parse them before doing arithmetic.
     */
    public String mark;
    public String allmark;
    public int rights;
    public int zong;
    public String errorlv;
    public String timed;
}
