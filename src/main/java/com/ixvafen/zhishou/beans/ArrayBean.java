package com.ixvafen.zhishou.beans;

import java.util.ArrayList;

/**
 * A list answer: content (or shop) rows, with the consult phone number tel.
 */
public class ArrayBean<T> {
    /**
     * Gson leaves whichever list the answer does not carry as null.
     */
    public ArrayList<T> content;
    public ArrayList<T> shop;
    public String tel;
}
