// Stand-in for the Aliyun player (not served by any registry): its log, written to the system log.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
