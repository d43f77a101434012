/*
 * Fixed mapping between message kinds and their wire codes 1 to 5. OIMDataManager compares
 * msg_type with getType to tell text from media and images from other files.
 */
package com.pelvavex.live.im.bean;

/**
 * Message kinds: the type code carried as msg_type, and the name the chat rows use.
 */
public enum OIMMsgTypeEnum {
    TEXT(1, "text"),
    IMAGE(2, "image"),
    FILE(3, "file"),
    VIDEO(4, "video"),
    AUDIO(5, "audio");

    private final int type;
    private final String desc;

    OIMMsgTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
