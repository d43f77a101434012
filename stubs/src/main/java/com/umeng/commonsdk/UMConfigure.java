/*
 * Stand-in for Umeng's analytics SDK set-up (com.umeng.commonsdk.UMConfigure; no registry serves it):
 * the members the app calls. A plain stand-in: it sends nothing anywhere and keeps no data.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enable) {
    }

    public static void setLogEnabled(boolean enable) {
    }
}
