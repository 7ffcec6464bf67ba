// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): the brightness gesture's helper.
package com.aliyun.player.alivcplayerexpand.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

public class BrightnessDialog {
    /** The window's brightness as 0..255, or the system's when the window has none of its own. */
    public static int getActivityBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        }
        return (int) (brightness * 255);
    }
}
