package com.pelvavex.live.imkit.ui;

import android.app.Activity;

/**
 * Build placeholder, not a stand-in for outside code: the kit's camera screen (src/main/java, on the
 * exclusion list until the camera view of the players' issue is in) is opened by ChatFragment and
 * OIMCameraViewActivity, which are in. open() starts nothing. Delete this file when the real
 * OIMCameraViewDetailActivity comes off the exclusion list.
 */
public class OIMCameraViewDetailActivity {

    public static void open(Activity context) {
    }
}
