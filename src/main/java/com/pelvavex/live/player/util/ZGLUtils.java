/*
 * Static helpers for the player: it formats millisecond times as clock text, finds the Activity
 * behind a Context and its content root, switches full screen on and off through window and system
 * UI flags, and builds the speed list from a fixed rate array.
 */
package com.pelvavex.live.player.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelvavex.live.player.view.ZGLSpeedRateBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 播放器工具：时间格式、倍速列表、全屏
 */
public final class ZGLUtils {

    private static final float[] SPEED_RATES = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private ZGLUtils() {
    }

    /** mm:ss below an hour, HH:mm:ss from an hour on; negative times as 00:00. */
    public static String formatFromMills(long mills) {
        // Negative times are clamped and sub-second parts are dropped: 59,999 ms gives "00:59" and
        // 3,725,000 ms gives "01:02:05".
        long seconds = Math.max(0, mills) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The activity that the context is or wraps, or null. */
    public static Activity getActivity(Context context) {
        // Walks down the wrapper layers until it reaches an Activity; a chain with no Activity in
        // it gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static ViewGroup getAndroidRoot(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** 全屏：隐藏状态栏和导航栏 */
    public static void immerse(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void unimmerse(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag, not only the ones
        // immerse set.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** The rates offered, 1.0X at index 1. */
    public static List<ZGLSpeedRateBean> getSpeedRateList() {
        List<ZGLSpeedRateBean> list = new ArrayList<>();
        for (float rate : SPEED_RATES) {
            // The label comes from float-to-string conversion: 0.75 gives "0.75X" and 2 gives
            // "2.0X".
            list.add(new ZGLSpeedRateBean(rate, rate + "X"));
        }
        return list;
    }
}
