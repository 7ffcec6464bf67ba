package com.ixvafen.zhishou.beans;

/**
 * One question of the wrong-answer list: its text, section, the wrong answer given, and haved 1
 * when the member has bought its subject.
 */
public class TimeErrorBean {
    public String topicId;
    public String title;
    public String name;
    public String myanswer;
    /**
     * Any value but 1, including a missing field (0), means not bought.
     */
    public int haved;
}
