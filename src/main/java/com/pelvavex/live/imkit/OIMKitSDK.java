/*
 * Connects the chat kit to the IM core and holds its shared services: the application context
 * saved by init, the X5 reader started on demand, and a video cache created on first use.
 */
package com.pelvavex.live.imkit;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.im.OIMSDK;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Start of the chat kit, after OIMSDK.init: messages that the IM core receives reach the chat
 * screens on the event bus (code 1800, the OIMMsg as data).
 */
public class OIMKitSDK {
    /** Audio and video off: no voice button, the camera takes photos only. */
    public static boolean sAvDisabled = false;

    private static Context sContext;
    private static HttpProxyCacheServer sProxy;
    private static boolean sTbsStarted;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        // init must run before initTbs and getProxy, which both rely on the context saved here.
        OIMSDK.getInstance().setOnReceiveMsgListener(msg -> EventBusUtil.sendEvent(new EventBusCenter<>(1800, msg)));
    }

    /** Prepares the X5 file reader once. */
    public static void initTbs() {
        if (sTbsStarted || sContext == null) {
            return;
        }
        // Set before the call so a repeat call returns early, and reset on failure so a later call
        // tries again.
        sTbsStarted = true;
        try {
            QbSdk.initX5Environment(sContext, null);
        } catch (RuntimeException | LinkageError e) {
            sTbsStarted = false;
        }
    }

    /** The shared video cache. */
    public static synchronized HttpProxyCacheServer getProxy() {
        if (sProxy == null) {
            // Created on first use from the context saved by init.
            sProxy = new HttpProxyCacheServer(sContext);
        }
        return sProxy;
    }
}
