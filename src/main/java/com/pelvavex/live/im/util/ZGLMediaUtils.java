/*
 * Reads a local file's name, size and extension, and for audio or video also its duration through
 * MediaMetadataRetriever.
 */
package com.pelvavex.live.im.util;

import android.media.MediaMetadataRetriever;

import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.MediaTypeEnum;

import java.io.File;
import java.io.IOException;

public class ZGLMediaUtils {

    /**
     * Name, size and extension of a local file; for AV also its duration. Null when the file can't be
     * read, or for AV when it holds no playable media.
     */
    public static MediaInfo getMediaInfo(File file, MediaTypeEnum type) {
        if (file == null || !file.isFile()) {
            return null;
        }
        MediaInfo info = new MediaInfo();
        info.name = file.getName();
        info.size = file.length();
        // The extension is the text after the last dot: "a.tar.gz" gives "gz", and "README" gives
        // an empty string.
        int dot = info.name.lastIndexOf('.');
        info.ext = dot >= 0 ? info.name.substring(dot + 1) : "";
        if (type == MediaTypeEnum.AV) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) {
                    // The metadata duration is in milliseconds. Dividing by 1000 and rounding
                    // gives seconds, so "2600" becomes 3.
                    info.duration = Math.round(Long.parseLong(duration) / 1000f);
                }
            } catch (RuntimeException e) {
                return null;
            } finally {
                try {
                    // Runs on every path, including the early return, and any failure while
                    // releasing is dropped.
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                }
            }
        }
        return info;
    }
}
