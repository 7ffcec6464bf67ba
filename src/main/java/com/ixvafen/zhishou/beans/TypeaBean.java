package com.ixvafen.zhishou.beans;

import java.io.Serializable;

/**
 * A subject (or course category): haved 1 when the member has bought it; titles is the bank it
 * belongs to (TypeActivity).
 */
public class TypeaBean implements Serializable {
    /**
     * Serializable, so a subject can be passed in an Intent extra.
     */
    public String name;
    public String classId;
    public int haved;
    public String assortId;
    public String titles;
}
