package com.ixvafen.zhishou.beans;

import java.util.ArrayList;

/**
 * A chapter: its sections (son), and haved 1 when its subject is bought.
 */
public class TypeBBean {
    public String name;
    public String classId;
    public int haved;
    /**
     * Null when the answer sends no sections for the chapter.
     */
    public ArrayList<TypecBean> son;
}
