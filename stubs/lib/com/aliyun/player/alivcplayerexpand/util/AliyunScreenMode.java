// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): the player's screen modes.
package com.aliyun.player.alivcplayerexpand.util;

public enum AliyunScreenMode {
    Small, Full
}
