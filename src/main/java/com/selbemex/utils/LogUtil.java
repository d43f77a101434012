/*
 * Keeps one shared writer on the SDK log file. Each start closes any earlier writer, makes the
 * directory if needed and reopens the file. It then writes a timestamped header with the package,
 * maker, model and Android version. A null writer means no file is open.
 */
package com.selbemex.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The SDK's log file, files/selbemex/logs/sdk.log. */
public class LogUtil {

    private static Writer writer;

    /** Opens the log file (emptied first unless append) and writes who started it and when. */
    public static synchronized void startWriteLog(Context context, boolean append) {
        File dir = new File(context.getFilesDir(), "selbemex/logs");
        try {
            if (writer != null) {
                writer.close();
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("can't make " + dir);
            }
            writer = new FileWriter(new File(dir, "sdk.log"), append);
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                    + " log started: " + context.getPackageName() + " on " + Build.MANUFACTURER + " " + Build.MODEL
                    + ", Android " + Build.VERSION.RELEASE + "\n");
            // Flushed at once so the header is on disk even if nothing else follows.
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Cleared on any failure, including a failed close of the earlier writer, in which
            // case no new file is opened.
            writer = null;
        }
    }
}
