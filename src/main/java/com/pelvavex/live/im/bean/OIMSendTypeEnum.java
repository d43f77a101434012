/*
 * Three chat kinds, each carrying the lowercase name that becomes the chat Uri's last segment.
 */
package com.pelvavex.live.im.bean;

/**
 * Kinds of chat; the desc is the last path segment of the chat Uri.
 */
public enum OIMSendTypeEnum {
    PRIVATE("private"),
    BATCH("batch"),
    GROUP("group");

    private final String desc;

    OIMSendTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
