/*
 * The two standard constructors pass straight through to ViewPager and nothing is overridden, so
 * it behaves like a plain ViewPager.
 */
package com.ixvafen.zhishou.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the full-screen picture viewer.
 */
public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
