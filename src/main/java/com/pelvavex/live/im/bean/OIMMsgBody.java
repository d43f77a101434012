/*
 * Server-side shape of a message. The field names match the JSON keys, so Gson maps it directly.
 * send_state takes one of the SEND_STATE constants.
 */
package com.pelvavex.live.im.bean;

/**
 * A message as the IM server stores and pushes it (snake_case JSON). msg_seq is set by the server: the
 * millisecond time it stored the message, unique and rising.
 */
public class OIMMsgBody {
    /**
     * Builders start at SENDING, and a failed request sets FAILED. OK equals an int field's
     * default 0, so a body parsed without send_state reads as OK.
     */
    public static final int SEND_STATE_OK = 0;
    public static final int SEND_STATE_FAILED = 1;
    public static final int SEND_STATE_SENDING = 2;

    private String msg_id;
    private String msg_from;
    private String msg_to;
    private int msg_type;
    /**
     * There is no setter: msg_seq is filled only when Gson parses a server body, so a locally
     * built message keeps 0 until it is sent.
     */
    private long msg_seq;
    private int send_state;
    private OIMMsgContent msg_content;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public String getMsg_to() {
        return msg_to;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public int getSend_state() {
        return send_state;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public OIMMsgContent getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(OIMMsgContent msg_content) {
        this.msg_content = msg_content;
    }
}
