package com.pelvavex.live.imkit.ui;

import android.app.Activity;

import java.util.List;

/**
 * Build placeholder, not a stand-in for outside code: the kit's media viewer (src/main/java, on the
 * exclusion list until the video player of the players' issue is in) is opened by ChatFragment,
 * which is in. open() starts nothing. Delete this file when the real OIMPhotoFullActivity comes off
 * the exclusion list.
 */
public class OIMPhotoFullActivity {

    public static void open(Activity context, int position, List<?> messageInfoList, boolean isDownloadEnabled) {
    }
}
