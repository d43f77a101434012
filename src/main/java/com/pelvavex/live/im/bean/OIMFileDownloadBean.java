/*
 * Tracks one file's download. The id, source url, local path and expected length are fixed at
 * construction, and only the downloaded count changes afterwards.
 */
package com.pelvavex.live.im.bean;

/**
 * Download record of one remote file (OIMFileDownloadDaoUtil), keyed by its url.
 */
public class OIMFileDownloadBean {
    private final String id;
    private final String url;
    private final String filePath;
    private final long totalLength;
    /**
     * Starts at 0 and changes only through setDownloadedLength.
     */
    private long downloadedLength;

    public OIMFileDownloadBean(String id, String url, String filePath, long totalLength) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
        this.totalLength = totalLength;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    /**
     * Done when every byte of a known, non-zero length has arrived.
     */
    public boolean isDownloaded() {
        // A zero total never counts as done. For example, 0 of 0 is false, 1023 of 1024 is false,
        // and 1024 of 1024 is true.
        return totalLength > 0 && downloadedLength == totalLength;
    }
}
