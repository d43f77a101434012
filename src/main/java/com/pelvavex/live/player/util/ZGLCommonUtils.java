/*
 * Static helpers that read Android system services: the active network's state and type, whether
 * this process is in the foreground, and the display metrics used for dp conversion and screen
 * width.
 */
package com.pelvavex.live.player.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import java.util.List;

/**
 * 网络、前后台、尺寸工具
 */
public final class ZGLCommonUtils {

    private ZGLCommonUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give null, which the callers read as not
        // connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Connected over mobile data. */
    public static boolean isNetMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only a connected mobile network counts; Wi-Fi gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** True when this app's process is not in the foreground. */
    public static boolean isBackgroundRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        // If the process list, or this process's entry in it, is missing, the answer is false, so
        // an unknown state reads as foreground.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == Process.myPid()) {
                // Any importance other than FOREGROUND, such as VISIBLE or a foreground service,
                // counts as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
