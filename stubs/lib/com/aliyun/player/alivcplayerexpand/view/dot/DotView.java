// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): a marker on the progress bar (none are drawn by this stand-in).
package com.aliyun.player.alivcplayerexpand.view.dot;

import android.content.Context;
import android.view.View;

public class DotView extends View {
    public DotView(Context context) {
        super(context);
    }
}
