/*
 * Immutable description of one viewer item, Serializable so it can be put into an Intent or
 * Bundle.
 */
package com.pelvavex.live.imkit.bean;

import java.io.Serializable;

/** An entry of the media viewer: kind 0 image, 1 video. */
public class IMImage implements Serializable {
    private final int kind;
    private final String url;
    private final int width;
    private final int height;
    /**
     * The only field set after construction; null until setId is called.
     */
    private String id;

    public IMImage(int kind, String url, int width, int height) {
        this.kind = kind;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public int getKind() { return kind; }
    public String getUrl() { return url; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
