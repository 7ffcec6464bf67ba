// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): the player's shared switches.
package com.aliyun.player.alivcplayerexpand.constants;

public class PlayParameter {
    public static boolean IS_VIDEO;
    public static boolean IS_TRAILER;
    public static boolean IS_PICTRUE;
    public static boolean IS_BARRAGE;
    public static boolean IS_WATERMARK;
    public static boolean IS_MARQUEE;
}
