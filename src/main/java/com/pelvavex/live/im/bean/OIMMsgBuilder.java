/*
 * Creates ready-to-send OIMMsg objects. Each factory fills the content its type needs, then build
 * stamps a fresh id, the sender, recipient, type code and sending state. The media factories share
 * fileContent, so every media message keeps its local path even when the file can't be read.
 */
package com.pelvavex.live.im.bean;

import android.graphics.BitmapFactory;

import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLMediaUtils;

import java.io.File;
import java.util.UUID;

/**
 * Builds outgoing messages from the logged-in user (ZGLIMConstants.USER_ID), in state sending. Media
 * messages carry the local file (sendFilePath, name, size, extension); OIMDataManager.sendMsg uploads
 * it. Only one-to-one sessions exist, and the ext of the callers is always empty: neither goes on the
 * wire.
 */
public class OIMMsgBuilder {

    public static OIMMsg createTextMsg(OIMSessionTypeEnum sessionType, String toId, String text, String ext) {
        OIMMsgContent content = new OIMMsgContent();
        content.msg = text;
        return build(toId, OIMMsgTypeEnum.TEXT, content);
    }

    public static OIMMsg createImageMsg(OIMSessionTypeEnum sessionType, String toId, File file, String ext) {
        OIMMsgContent content = fileContent(file);
        // inJustDecodeBounds reads only the size without allocating pixels. On an unreadable image
        // outWidth and outHeight are -1, which max turns into 0.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        content.w = Math.max(options.outWidth, 0);
        content.h = Math.max(options.outHeight, 0);
        return build(toId, OIMMsgTypeEnum.IMAGE, content);
    }

    public static OIMMsg createFileMsg(OIMSessionTypeEnum sessionType, String toId, File file, String ext) {
        return build(toId, OIMMsgTypeEnum.FILE, fileContent(file));
    }

    public static OIMMsg createVideoMsg(OIMSessionTypeEnum sessionType, String toId, File file, String ext) {
        return build(toId, OIMMsgTypeEnum.VIDEO, fileContent(file));
    }

    public static OIMMsg createAudioMsg(OIMSessionTypeEnum sessionType, String toId, File file, String ext) {
        OIMMsgContent content = fileContent(file);
        // A second read of the file, this time as AV, to get the duration. When the file holds no
        // playable media, dur stays 0 while name and size are still set.
        MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(file, MediaTypeEnum.AV);
        if (mediaInfo != null) {
            content.dur = mediaInfo.duration;
        }
        return build(toId, OIMMsgTypeEnum.AUDIO, content);
    }

    /**
     * The path is always set. Name and ext stay null and size stays 0 when the file isn't a
     * readable regular file.
     */
    private static OIMMsgContent fileContent(File file) {
        OIMMsgContent content = new OIMMsgContent();
        content.sendFilePath = file.getAbsolutePath();
        MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(file, MediaTypeEnum.FILE);
        if (mediaInfo != null) {
            content.name = mediaInfo.name;
            content.size = mediaInfo.size;
            content.ext = mediaInfo.ext;
        }
        return content;
    }

    private static OIMMsg build(String toId, OIMMsgTypeEnum type, OIMMsgContent content) {
        OIMMsgBody body = new OIMMsgBody();
        // A random UUID, also copied into content.msg_id so body and content carry the same id.
        body.setMsg_id(UUID.randomUUID().toString());
        content.msg_id = body.getMsg_id();
        // Read at build time, so a message built before OIMSDK.connect has a null sender.
        body.setMsg_from(ZGLIMConstants.USER_ID);
        body.setMsg_to(toId);
        body.setMsg_type(type.getType());
        body.setSend_state(OIMMsgBody.SEND_STATE_SENDING);
        body.setMsg_content(content);
        return new OIMMsg(body);
    }
}
