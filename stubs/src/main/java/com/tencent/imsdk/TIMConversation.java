/* Stand-in for com.tencent.imsdk.TIMConversation (Tencent's IM SDK): a group's conversation; a message
 * sent reaches every other member of the group through the IM stand-in. */
package com.tencent.imsdk;

import com.google.gson.JsonObject;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Only text elements go out, joined into one string, and always as a group message, even for a
     * C2C conversation; the SDK sends every element to the peer of either type.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++) {
            if (msg.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) msg.getElement(i)).getText());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("group_id", peer);
        body.addProperty("text", text.toString());
        TIMManager.getInstance().call("tim/group/send", body, new TIMValueCallBack<Object>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(Object data) {
                msg.sender = TIMManager.getInstance().getLoginUser();
                msg.conversation = TIMConversation.this;
                callback.onSuccess(msg);
            }
        });
    }
}
