/*
 * Runs the system logcat command as a child process that writes only this process's lines to a new
 * timestamped file, until stop destroys it. init creates the single instance, so getInstance
 * returns null before init. The held process handle marks whether capture is running.
 */
package com.selbemex.utils;

import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.IOException;

/** Writes this process's logcat to files/selbemex/logcat/ between start and stop. */
public class LogcatUtil {

    private static LogcatUtil instance;

    private final File dir;
    private java.lang.Process logcat;

    private LogcatUtil(Context context) {
        dir = new File(context.getFilesDir(), "selbemex/logcat");
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new LogcatUtil(context);
        }
    }

    public static LogcatUtil getInstance() {
        return instance;
    }

    public synchronized void start() {
        // A second start while running is ignored rather than launching another logcat.
        if (logcat != null) {
            return;
        }
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("can't make " + dir);
            }
            File file = new File(dir, "logcat-" + System.currentTimeMillis() + ".txt");
            logcat = Runtime.getRuntime().exec(new String[] {"logcat", "-v", "time", "--pid",
                    String.valueOf(Process.myPid()), "-f", file.getPath()});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void stop() {
        if (logcat != null) {
            logcat.destroy();
            // Cleared so a later start launches a fresh process and a new file.
            logcat = null;
        }
    }
}
