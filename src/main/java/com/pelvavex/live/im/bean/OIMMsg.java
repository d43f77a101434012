/*
 * Wraps one message body; sending swaps in the body the server stored, so anyone holding this
 * object sees the update.
 */
package com.pelvavex.live.im.bean;

/**
 * A message on its way: the body that goes to the server and comes back from it.
 */
public class OIMMsg {
    private OIMMsgBody body;

    public OIMMsg(OIMMsgBody body) {
        this.body = body;
    }

    public OIMMsgBody getBody() {
        return body;
    }

    public void setBody(OIMMsgBody body) {
        this.body = body;
    }
}
