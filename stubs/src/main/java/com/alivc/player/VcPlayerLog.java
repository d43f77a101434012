// Stand-in for com.alivc.player.VcPlayerLog (the Aliyun player SDK's log, served by no registry):
// writes to the Android log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
