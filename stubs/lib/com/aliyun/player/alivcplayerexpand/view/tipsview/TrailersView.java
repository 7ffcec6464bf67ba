// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): the trailer tip's callbacks (no trailer is shown by this stand-in).
package com.aliyun.player.alivcplayerexpand.view.tipsview;

public class TrailersView {
    public interface OnTrailerViewClickListener {
        void onTrailerPlayAgainClick();

        void onOpenVipClick();
    }
}
