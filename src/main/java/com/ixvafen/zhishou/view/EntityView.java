package com.ixvafen.zhishou.view;

/**
 * A screen that shows one bean from the server.
 */
public interface EntityView<T> {
    /**
     * Gets each server result. For a list, that is one page.
     */
    void model(T model);
}
