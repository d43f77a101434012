/*
 * Keeps the SDK's settings in static fields that start at built-in defaults, which init overwrites
 * from the host's manifest meta-data. It also keeps the application context that the network check
 * and host version lookup need. Call init before reading the fields, as the pages do in onCreate,
 * and before anything that copies a value once.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

/**
 * SDK 配置：服务地址、环境、微信 AppId、网络。
 * 宿主在 manifest 的 meta-data 中配置：PBPS_SERVER（H5 与支付网关的地址）、PBPS_ENV（DEV / UAT / PRO）、
 * PBPS_WX_APP_ID（微信开放平台 AppId）、PBPS_NETWORK（external / internal：宿主所在网络）。
 */
public class AppConfig {
    /** SDK 版本 */
    public static final String SDK_VERSION = "1.0.0";
    public static String serverUrl = "http://203.0.113.10:8080";
    public static Env env = Env.PRO;
    public static String WX_APP_ID = "";
    public static String wxOpenAppId = "";
    public static String wxAppId = "";
    public static String wxApiAppId = "";
    public static String network = "external";
    private static Context appContext;

    /**
     * 读取宿主的配置
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return;
            }
            // A missing key keeps the current value. Every trailing slash is removed, so a setting
            // ending in "//" ends in neither.
            serverUrl = meta.getString("PBPS_SERVER", serverUrl).replaceAll("/+$", "");
            // valueOf needs an exact constant name; any other value throws
            // IllegalArgumentException, which the catch below does not take.
            env = Env.valueOf(meta.getString("PBPS_ENV", env.name()));
            // One meta-data value fills all four WeChat id fields.
            WX_APP_ID = wxOpenAppId = wxAppId = wxApiAppId = meta.getString("PBPS_WX_APP_ID", WX_APP_ID);
            network = meta.getString("PBPS_NETWORK", network);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean isExternalNetwork() {
        return "external".equals(network);
    }

    public static boolean isInternalNetwork() {
        return "internal".equals(network);
    }

    public static boolean isNetworkConnected() {
        // Before init there is no context, so this returns false.
        if (appContext == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersion() {
        return SDK_VERSION;
    }

    public static String getAppVersion() {
        return SDK_VERSION;
    }

    /**
     * 宿主 App 的版本名
     */
    public static String getVersionName() {
        // Before init appContext is null; the resulting exception is caught and "" is returned, as
        // for any other lookup failure.
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
