/*
 * Checks the storage write permission, and whether a page is the top activity of this app's first
 * task.
 */
package com.welmenix.pbpspay.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class ActivityUtils {
    public static boolean hasStoragePermission(Context context) {
        // Context.checkSelfPermission needs API 23 or later.
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 页面是否在本 App 的任务栈顶
     */
    public static boolean isTopActivity(Activity activity) {
        // getAppTasks lists only this app's tasks, and only the first one is compared.
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        // With no task info to compare, the answer falls back to whether the page is still alive,
        // so a finishing page counts as not on top.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).getTaskInfo().topActivity == null) {
            return !activity.isFinishing();
        }
        return activity.getComponentName().equals(tasks.get(0).getTaskInfo().topActivity);
    }
}
