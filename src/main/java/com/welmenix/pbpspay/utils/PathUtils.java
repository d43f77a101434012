/*
 * Gives the folder where images are saved, creating it on each call.
 */
package com.welmenix.pbpspay.utils;

import android.os.Environment;

import java.io.File;

/**
 * 图片保存目录（以分隔符结尾）
 */
public class PathUtils {
    public static String getRootPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "pbpspay");
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly, for example root +
        // "a.png".
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getDirPath() {
        return getRootPath();
    }
}
