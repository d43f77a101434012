/*
 * Stand-in for SoulPermission (com.qw.soul.permission; not on Maven Central): the one member the app's
 * start calls. A plain stand-in: the app asks for no permission through it.
 */
package com.qw.soul.permission;

import android.app.Application;

public class SoulPermission {

    /**
     * Does nothing here; the library's init registers activity lifecycle callbacks on the
     * application to track the top activity.
     */
    public static void init(Application application) {
    }
}
