package com.ixvafen.zhishou.beans;

import java.io.Serializable;

/**
 * A section of a chapter.
 */
public class TypecBean implements Serializable {
    /**
     * Serializable, so a section can be put in an Intent extra or a Bundle.
     */
    public String name;
    public String classId;
}
