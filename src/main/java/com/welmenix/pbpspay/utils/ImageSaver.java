/*
 * Writes a Bitmap as a PNG file, and optionally into the shared Pictures folder with a
 * media-library scan so galleries can list it.
 */
package com.welmenix.pbpspay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片
 */
public class ImageSaver {
    /**
     * 存为 PNG 文件
     *
     * @return 文件路径，失败时为 ""
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        // Missing parent folders are created first. If that fails, the FileOutputStream below
        // throws and the method returns "".
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // try-with-resources closes the stream before the path is returned, so the file is
        // complete when callers use it.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers test the result with isEmpty, as saveImage does.
            return "";
        }
    }

    /**
     * 存入相册（公共图片目录，并通知媒体库）
     *
     * @return 文件路径，失败时为 ""
     */
    public static String saveImage(Context context, String fileName, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String path = saveBitmap(bitmap, new File(dir, fileName).getAbsolutePath());
        if (!path.isEmpty()) {
            // The scan runs only after a successful write. The null callback means no notice is
            // given when indexing finishes.
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/png"}, null);
        }
        return path;
    }
}
