package com.pelvavex.live.imkit;

import android.content.Context;

import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.im.OIMSDK;

/**
 * Start of the chat kit, after OIMSDK.init: messages that the IM core receives reach the chat
 * screens on the event bus (code 1800, the OIMMsg as data).
 */
public class OIMKitSDK {

    public static void init(Context context) {
        OIMSDK.getInstance().setOnReceiveMsgListener(msg -> EventBusUtil.sendEvent(new EventBusCenter<>(1800, msg)));
    }
}
