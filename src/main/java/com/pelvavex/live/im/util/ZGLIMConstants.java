/*
 * Holds the logged-in account id shared across the IM code.
 */
package com.pelvavex.live.im.util;

public class ZGLIMConstants {
    /**
     * The IM account of the logged-in user, set by OIMSDK.connect.
     */
    public static String USER_ID;
}
