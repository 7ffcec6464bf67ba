// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): the control bar's callbacks.
package com.aliyun.player.alivcplayerexpand.view.control;

import com.aliyun.player.alivcplayerexpand.view.dot.DotView;

public class ControlView {
    public interface OnDotViewClickListener {
        void onDotViewClick(int type, int id, DotView view);
    }

    public interface OnControlViewHideListener {
        void onControlViewHide();
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }
}
