// Stand-in for com.aliyun.vodplayerview.utils.ScreenUtils (the Aliyun player's UI module, served
// by no registry): the screen's width in px.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
