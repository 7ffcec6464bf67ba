package com.ixvafen.zhishou.beans;

/**
 * Where a chapter practice was left: title (empty for a whole chapter), chapter, subject, the
 * classId practised (topicId) and the page shown (index).
 */
public class JiXuBean {
    public String title;
    public String zhang;
    public String kemu;
    public String topicId;
    /**
     * Kept as the string sent; parse it before using it as a page.
     */
    public String index;
}
