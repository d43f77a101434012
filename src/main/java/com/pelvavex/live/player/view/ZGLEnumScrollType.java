/*
 * Names the gesture in progress; getDrawableRes gives its icon.
 */
package com.pelvavex.live.player.view;

import com.pelvavex.live.player.R;

/**
 * 手势滑动类型：进度、音量、亮度
 */
public enum ZGLEnumScrollType {
    SEEKBAR,
    VOLUME,
    BRIGHT;

    /** The icon shown for the type; -1 for SEEKBAR, which shows the time as text. */
    public static int getDrawableRes(ZGLEnumScrollType type) {
        if (type == VOLUME) return R.mipmap.zgl_ic_scrolltype_volume;
        if (type == BRIGHT) return R.mipmap.zgl_ic_scrolltype_bright;
        // A null type also falls through to -1, so a caller has to check the result before using
        // it as a resource.
        return -1;
    }
}
