/*
 * SharedPreferences helpers in private mode, where each call names its file. Missing strings read
 * as "". Values are stored as booleans or strings only.
 */
package com.welmenix.pbpspay.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class SpUtils {
    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key) {
        // A missing key and a stored "" both return "", so callers cannot tell them apart.
        return sp(context, file).getString(key, "");
    }

    public static String getValue(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return sp(context, file).getBoolean(key, def);
    }

    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, file).edit();
        // Only Boolean keeps its type. Any other value is stored as its toString, for example 5
        // becomes "5", and null becomes "". Reading such a key with getBoolean throws
        // ClassCastException, because a string is stored there.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? "" : value.toString());
        }
        // apply writes asynchronously, but reads in this process see the new value at once.
        editor.apply();
    }

    public static void putValue(Context context, String file, String key, Object value) {
        put(context, file, key, value);
    }

    public static void clearBocMobileResult(Context context) {
        // Removes just one key of spInfo, the same file that LogoutUtils.logout wipes completely.
        sp(context, "spInfo").edit().remove("bocmobileResult").apply();
    }

    public static void clearBocmobileResult(Context context) {
        clearBocMobileResult(context);
    }

    public static void clearUniWalletResult(Context context) {
        sp(context, "spInfo").edit().remove("UniWalletResult").apply();
    }
}
