/*
 * One payload class for every message type. Each type fills only its own fields and the rest keep
 * null or 0. Fields are public, and the getters are only for reading.
 */
package com.pelvavex.live.im.bean;

/**
 * Payload of a message (msg_content). Text uses msg; media carry the uploaded url and what was read
 * from the file. sendFilePath is the sender's local path; the server gives it back only to the sender.
 */
public class OIMMsgContent {
    public String msg;
    public String url;
    public String thumb_url;
    public String cover_url;
    public String name;
    public long size;
    public String ext;
    /**
     * Pixel size of an image; 0 when the bounds couldn't be read.
     */
    public int w;
    public int h;
    /**
     * Voice length in seconds.
     */
    public int dur;
    /**
     * Same id as the enclosing body's msg_id, set by OIMMsgBuilder.build.
     */
    public String msg_id;
    public String sendFilePath;

    public String getMsg_id() {
        return msg_id;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getExt() {
        return ext;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getDur() {
        return dur;
    }

    public String getSendFilePath() {
        return sendFilePath;
    }
}
