package com.jyall.base.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the jyall base library's event helper (a vendor library that no registry serves):
 * posts on greenrobot's default EventBus.
 */
public class EventBusUtil {

    public static void sendEvent(EventBusCenter event) {
        EventBus.getDefault().post(event);
    }
}
