/* Stand-in for com.tencent.imsdk.TIMFriendshipManager (Tencent's IM SDK): the profiles (nick, avatar)
 * that the IM stand-in keeps. */
package com.tencent.imsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * forceUpdate is ignored and every call asks the server; with false, the SDK may answer from
     * its local cache.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> callback) {
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        for (String id : identifiers) {
            ids.add(id);
        }
        body.add("ids", ids);
        TIMManager.getInstance().call("tim/profile/get", body, new TIMValueCallBack<Object>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(Object data) {
                List<TIMUserProfile> profiles = new ArrayList<>();
                for (JsonElement e : (JsonArray) data) {
                    JsonObject p = e.getAsJsonObject();
                    profiles.add(new TIMUserProfile(p.get("identifier").getAsString(), p.get("nick").getAsString(),
                            p.get("face_url").getAsString()));
                }
                callback.onSuccess(profiles);
            }
        });
    }

    /** profile: TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK and / or _FACEURL to their new values. */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        // Only nick and face URL are sent and every other key is dropped, while the SDK's
        // modifySelfProfile also takes gender, signature and more.
        JsonObject body = new JsonObject();
        if (profile.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK)) {
            body.addProperty("nick", String.valueOf(profile.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK)));
        }
        if (profile.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL)) {
            body.addProperty("face_url", String.valueOf(profile.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL)));
        }
        TIMManager.getInstance().call("tim/profile/set", body, TIMManager.plain(callback));
    }
}
