package com.ixvafen.zhishou.presenter;

import com.ixvafen.zhishou.activity.WebUrlActivity;
import com.ixvafen.zhishou.base.BasePresenter;

/**
 * The web page screen's presenter; the screen makes its one call (share_hfive) itself.
 */
public class WebUrlPresenter extends BasePresenter<WebUrlActivity> {
}
