/*
 * Plain holder filled for one local file with its name, size, extension and rounded media
 * duration.
 */
package com.pelvavex.live.im.bean;

/**
 * What ZGLMediaUtils reads from a local file.
 */
public class MediaInfo {
    public String name;
    public long size;
    /**
     * Extension without the dot; empty when the name has none.
     */
    public String ext;
    /**
     * Seconds, rounded; 0 for files that are not audio or video.
     */
    public int duration;
}
