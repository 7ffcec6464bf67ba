// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): screen casting (never offered by this stand-in).
package com.aliyun.player.alivcplayerexpand.listener;

public interface OnScreenCostingSingleTagListener {
    void onScreenCostingSingleTag();
}
