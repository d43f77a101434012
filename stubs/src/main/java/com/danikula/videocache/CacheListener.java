package com.danikula.videocache;

import java.io.File;

/** Stand-in (AndroidVideoCache, com.danikula:videocache, not on Maven Central). */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
