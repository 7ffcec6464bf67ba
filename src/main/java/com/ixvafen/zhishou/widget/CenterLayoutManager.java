package com.ixvafen.zhishou.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * A list that scrolls the item asked for to its middle (as far as the list can scroll), not just
 * into view.
 */
public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void scrollToPosition(int position) {
        // The first attached child's size stands in for the target's, so only equal-size items
        // centre exactly. Example: list 1080, item 200 gives offset 440.
        View item = getChildAt(0);
        boolean horizontal = getOrientation() == HORIZONTAL;
        int itemSize = item == null ? 0 : horizontal ? item.getWidth() : item.getHeight();
        // Jumps without animation, and the list may stop short of centring near its ends.
        scrollToPositionWithOffset(position, ((horizontal ? getWidth() : getHeight()) - itemSize) / 2);
    }
}
