/*
 * Ends the user session when the session is no longer valid.
 */
package com.welmenix.pbpspay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 会话失效（H5 forceLogout）：提示原因，清除 SDK 保存的数据，通知宿主退出登录（广播 ACTION_FORCE_LOGOUT，
 * extra "message"，只发给宿主自己），并回到宿主的启动页
 */
public class LogoutUtils {
    public static final String ACTION_FORCE_LOGOUT = "com.welmenix.pbpspay.FORCE_LOGOUT";

    public static void logout(Activity activity, String message) {
        // A blank message skips the toast, but the message still goes into the broadcast extra as
        // given, even when null.
        if (!StringUtils.isBlank(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        // Wipes the whole spInfo file. apply updates the in-memory values at once, so the
        // broadcast's receivers already read the cleared data.
        activity.getSharedPreferences("spInfo", Context.MODE_PRIVATE).edit().clear().apply();
        activity.sendBroadcast(new Intent(ACTION_FORCE_LOGOUT)
                .setPackage(activity.getPackageName())
                .putExtra("message", message));
        // Without a launch intent nothing is started, and the current page stays.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            // CLEAR_TASK together with NEW_TASK empties the current task before the launch page
            // starts, so Back cannot return to the SDK pages.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(launch);
        }
    }
}
