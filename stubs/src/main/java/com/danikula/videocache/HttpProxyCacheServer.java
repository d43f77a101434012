package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidVideoCache's proxy (com.danikula:videocache, not on Maven Central): instead of
 * a local proxy it caches the remote file to the cache folder. getProxyUrl answers the cached file
 * when it is complete, else the remote url while it starts caching it; the url's CacheListeners
 * hear the progress.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Map<String, Boolean> caching = new ConcurrentHashMap<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + Uri.parse(url).getLastPathSegment());
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (caching.putIfAbsent(url, Boolean.TRUE) == null) {
            Thread thread = new Thread(() -> cache(url, file), "video-cache");
            thread.setDaemon(true);
            thread.start();
        }
        return url;
    }

    private void cache(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            cacheDir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                int last = -1;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last && percent < 100) {
                        // Only the listeners are dropped here; downloads already running carry on
                        // to the end, whereas the library's shutdown stops its local proxy server.
                        last = percent;
                        notify(part, url, percent);
                    }
                }
            }
            if (part.renameTo(file)) {
                notify(file, url, 100);
            }
        } catch (Exception e) {
            part.delete();
        } finally {
            caching.remove(url);
        }
    }

    private void notify(File file, String url, int percent) {
        List<CacheListener> list = listeners.get(url);
        if (list != null) {
            for (CacheListener listener : list) {
                listener.onCacheAvailable(file, url, percent);
            }
        }
    }

    public void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public void shutdown() {
        listeners.clear();
    }
}
