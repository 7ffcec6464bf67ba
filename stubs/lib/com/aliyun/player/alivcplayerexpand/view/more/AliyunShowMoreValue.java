// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): what the "more" settings start from.
package com.aliyun.player.alivcplayerexpand.view.more;

public class AliyunShowMoreValue {
    private SpeedValue speed = SpeedValue.One;
    private int volume;

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
