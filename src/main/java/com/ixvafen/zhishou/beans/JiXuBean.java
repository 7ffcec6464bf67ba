package com.ixvafen.zhishou.beans;

/**
 * The resume point of a chapter practice (kept as JSON in BaseApp.getModel().getJixu()): the
 * section title (empty for a chapter), chapter, subject, the practised classId and the page.
 */
public class JiXuBean {
    public String title;
    public String zhang;
    public String kemu;
    public String topicId;
    public String index;
}
