/*
 * Plain data for one chat message, carrying both what the row shows and its transfer progress. It
 * is Serializable so it can travel as an Intent extra, which is how the download service receives
 * it. Besides getters and setters, it derives a display name from name, filepath or bigImageUrl,
 * and from that name an icon for the file kind.
 */
package com.pelvavex.live.imkit.bean;

import android.text.TextUtils;

import com.pelvavex.live.imkit.R;

import java.io.File;
import java.io.Serializable;

/**
 * One row of the chat list. type: 1 received, 2 sent; sendState: 3 sending, 4 failed, 5 sent;
 * fileDownloadState: 6 failed, 7 in progress, 8 done, 9 started.
 */
public class MessageInfo implements Serializable {
    private String userId;
    private String msgId;
    private String content;
    private String fileType;
    private String header;
    private String toName;
    private String time;
    /**
     * Also decides the row layout in ChatAdapter: 1 uses the received holder, and anything else
     * uses the sent one.
     */
    private int type;
    private int sendState;
    private String name;
    private long size;
    private String mimeType;
    /**
     * For file downloads this holds the url; the download service fetches thumbUrl into filepath.
     */
    private String thumbUrl;
    private String bigImageUrl;
    /**
     * Local path of the file; it is also the download target and the first source for getNameDesc.
     */
    private String filepath;
    private int width;
    private int height;
    /**
     * Returned unchanged by both getVoiceTime and getVoiceTimeInt.
     */
    private int voiceTime;
    private int fileDownloadState;
    private int fileDownloadPercent;
    private int fileUploadPercent;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getToName() { return toName; }
    public void setToName(String toName) { this.toName = toName; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSendState() { return sendState; }
    public void setSendState(int sendState) { this.sendState = sendState; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    public String getBigImageUrl() { return bigImageUrl; }
    public void setBigImageUrl(String bigImageUrl) { this.bigImageUrl = bigImageUrl; }
    public String getFilepath() { return filepath; }
    public void setFilepath(String filepath) { this.filepath = filepath; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getVoiceTime() { return voiceTime; }
    public void setVoiceTime(int voiceTime) { this.voiceTime = voiceTime; }
    public int getFileDownloadState() { return fileDownloadState; }
    public void setFileDownloadState(int fileDownloadState) { this.fileDownloadState = fileDownloadState; }
    public int getFileDownloadPercent() { return fileDownloadPercent; }
    public void setFileDownloadPercent(int fileDownloadPercent) { this.fileDownloadPercent = fileDownloadPercent; }
    public int getFileUploadPercent() { return fileUploadPercent; }
    public void setFileUploadPercent(int fileUploadPercent) { this.fileUploadPercent = fileUploadPercent; }

    public int getVoiceTimeInt() {
        return voiceTime;
    }

    /** The file's display name: its name, else the last segment of its path or url. */
    public String getNameDesc() {
        // An empty name counts as missing, the same as null.
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // filepath wins over bigImageUrl; e.g. name null, filepath empty and bigImageUrl
        // "/v/clip.mp4" gives "clip.mp4".
        String path = !TextUtils.isEmpty(filepath) ? filepath : bigImageUrl;
        // When neither is set the result is the empty string, never null.
        return TextUtils.isEmpty(path) ? "" : new File(path).getName();
    }

    /** The file icon for the extension. */
    public int getFileTypeResId() {
        // A non-empty mimeType is matched as the extension itself, so only values like "pdf" pick
        // a specific icon.
        String ext = mimeType;
        if (TextUtils.isEmpty(ext)) {
            String desc = getNameDesc();
            int dot = desc.lastIndexOf('.');
            // Takes the text after the last dot: "Q3.Report.XLSX" gives "XLSX", and a name without
            // a dot gives "", which falls to the default icon.
            ext = dot < 0 ? "" : desc.substring(dot + 1);
        }
        // Lower-casing makes the match case-insensitive; ext is never null here, since getNameDesc
        // never returns null.
        switch (ext.toLowerCase()) {
            case "doc":
            case "docx":
                return R.mipmap.oim_ic_file_word;
            case "xls":
            case "xlsx":
                return R.mipmap.oim_ic_file_excel;
            case "ppt":
            case "pptx":
                return R.mipmap.oim_ic_file_ppt;
            case "pdf":
                return R.mipmap.oim_ic_file_pdf;
            default:
                return R.mipmap.oim_ic_file_other;
        }
    }

    @Override
    public String toString() {
        // Lists only the ids, kinds, state and sources, not sizes or progress.
        return "MessageInfo{msgId=" + msgId + ", fileType=" + fileType + ", type=" + type + ", sendState=" + sendState
                + ", content=" + content + ", filepath=" + filepath + ", bigImageUrl=" + bigImageUrl + "}";
    }
}
