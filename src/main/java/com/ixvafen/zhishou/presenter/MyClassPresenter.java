package com.ixvafen.zhishou.presenter;

import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.fragment.MyClassFragment;

/**
 * The course tab's presenter: the tab makes its own calls (alter, tuisong), its pages have theirs.
 */
public class MyClassPresenter extends BasePresenter<MyClassFragment> {
}
