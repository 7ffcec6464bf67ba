// Stand-in for the Aliyun player's view module (not served by any registry; a video decoder is a device here): the dialog that holds the "more" settings.
package com.aliyun.player.alivcplayerexpand.view.choice;

import android.app.Dialog;
import android.content.Context;

public class AlivcShowMoreDialog extends Dialog {
    public AlivcShowMoreDialog(Context context) {
        super(context);
    }
}
