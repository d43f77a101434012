/*
 * Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent; no registry serves it):
 * the members the app calls. A plain stand-in: it records nothing and sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
