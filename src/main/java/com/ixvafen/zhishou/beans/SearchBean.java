package com.ixvafen.zhishou.beans;

import java.util.ArrayList;

/**
 * The search screen's tags: hot searches and the member's own history (content).
 */
public class SearchBean {
    public ArrayList<JiShiBean> hot;
    /**
     * Either list is null when the answer leaves it out.
     */
    public ArrayList<JiShiBean> content;
}
