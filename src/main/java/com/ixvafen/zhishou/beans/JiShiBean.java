package com.ixvafen.zhishou.beans;

/**
 * A search tag (name) or a suggestion while typing (title).
 */
public class JiShiBean {
    /**
     * The field the row does not send stays null.
     */
    public String name;
    public String title;
}
