package com.ixvafen.zhishou.presenter;

import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.view.StateView;

/**
 * A question page's presenter; the page reports its answers by broadcast, not through it.
 */
public class PlaceholderPresenter extends BasePresenter<StateView> {
}
