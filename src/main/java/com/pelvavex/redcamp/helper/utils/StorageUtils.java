/*
 * Directories live under the app's internal cache dir. mkdirs also creates parent folders, so a
 * name like "img/thumb" yields nested directories.
 */
package com.pelvavex.redcamp.helper.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用私有的缓存目录
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * 缓存目录下的子目录 cacheDir，不存在时创建
     */
    public static File getIndividualCacheDirectory(Context context, String cacheDir) {
        File dir = new File(context.getCacheDir(), cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
