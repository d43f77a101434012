/*
 * Shared constants of the chat kit: the EventBus codes used by the message and download events,
 * and a static list of pending send callbacks.
 */
package com.pelvavex.live.imkit.util;

import com.pelvavex.live.imkit.ui.ChatFragment;

import java.util.ArrayList;
import java.util.List;

public class KitConstants {
    /** Send callbacks of videos still uploading; a new chat screen takes them over. */
    public static List<ChatFragment.OIMCallbackImp> sCallbackImpList = new ArrayList<>();

    public static class EventCode {
        /**
         * The download codes match the ones OIMFileDownloadService posts.
         */
        public static final int Code_New_Msg = 1800;
        public static final int Code_FileD_Suc = 1805;
        public static final int Code_FileD_Fail = 1806;
        public static final int Code_FileD_Progress = 1807;
        public static final int Code_FileD_Start = 1808;
    }
}
