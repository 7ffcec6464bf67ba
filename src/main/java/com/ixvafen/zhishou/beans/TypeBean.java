package com.ixvafen.zhishou.beans;

/**
 * A subject in a multi-select list; isSelect while ticked.
 */
public class TypeBean {
    public String classId;
    public String name;
    /**
     * Tick state on the screen; Gson leaves it false unless the answer sends it.
     */
    public boolean isSelect;
}
