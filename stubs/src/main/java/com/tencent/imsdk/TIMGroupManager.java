/* Stand-in for com.tencent.imsdk.TIMGroupManager (Tencent's IM SDK): joining and quitting a group at
 * the IM stand-in. */
package com.tencent.imsdk;

import com.google.gson.JsonObject;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * reason is dropped here; the SDK sends it with the join request.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        group("tim/group/join", groupId, callback);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        group("tim/group/quit", groupId, callback);
    }

    private static void group(String path, String groupId, TIMCallBack callback) {
        JsonObject body = new JsonObject();
        body.addProperty("group_id", groupId);
        TIMManager.getInstance().call(path, body, TIMManager.plain(callback));
    }
}
