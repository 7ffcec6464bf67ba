// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): the playback speeds.
package com.aliyun.player.alivcplayerexpand.view.more;

public enum SpeedValue {
    One, OneQuartern, OneHalf, Twice
}
