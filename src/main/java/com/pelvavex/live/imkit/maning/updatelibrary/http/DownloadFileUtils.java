/*
 * Each download runs on a new thread and reports to its listener on that thread, not the main one.
 * RUNNING maps a url to its thread from download until success, failure or cancel, and
 * isDownloading checks that map. Data is written to a ".part" file next to the target and renamed
 * only when complete, so the target name never shows a partial file.
 */
package com.pelvavex.live.imkit.maning.updatelibrary.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads a URL to a file on its own thread, reporting progress; downloads are keyed by URL so
 * that cancel(url) stops one.
 */
public class DownloadFileUtils {
    private static final Map<String, Thread> RUNNING = new ConcurrentHashMap<>();

    public interface OnDownloadListener {
        void onStart(long total);

        void onProgress(long done, long total);

        void onSuccess(File file);

        void onFail(Exception e);
    }

    public static boolean isDownloading(String url) {
        return RUNNING.containsKey(url);
    }

    public static void download(final String url, final File target, final OnDownloadListener listener) {
        Thread thread = new Thread(() -> {
            File part = new File(target.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any non-2xx status fails; e.g. 404 / 100 is 4 and fails, while 206 / 100 is 2
                // and passes.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // This is -1 when the server sends no length, and listeners must handle that
                // value.
                long total = connection.getContentLengthLong();
                listener.onStart(total);
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        // cancel only interrupts, so the stop takes effect at the next chunk read;
                        // the catch then deletes the partial file.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new IOException("cancelled");
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        listener.onProgress(done, total);
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                RUNNING.remove(url);
                listener.onSuccess(target);
            } catch (IOException | RuntimeException e) {
                part.delete();
                RUNNING.remove(url);
                listener.onFail(e);
            }
        }, "oim-download");
        // Registered before start, so isDownloading is already true when download returns.
        RUNNING.put(url, thread);
        thread.start();
    }

    public static void cancel(String url) {
        // Removing the entry first makes isDownloading false at once, even before the thread
        // notices.
        Thread thread = url == null ? null : RUNNING.remove(url);
        if (thread != null) {
            thread.interrupt();
        }
    }
}
