// Stand-in for com.aliyun.vodplayerview.utils.DensityUtil (the Aliyun player's UI module, served
// by no registry): px to dp.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class DensityUtil {

    public static int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }
}
