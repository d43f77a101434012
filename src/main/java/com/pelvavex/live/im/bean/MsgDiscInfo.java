/*
 * Holds one peer id with its msg_seq_from and msg_seq_to; only msg_seq_from can change after
 * construction.
 */
package com.pelvavex.live.im.bean;

/**
 * The latest message seqs seen in the chat with one peer (ZGLMsgDiscDaoUtil).
 */
public class MsgDiscInfo {
    private final String id;
    /**
     * The only mutable field, updated through setMsg_seq_from while id and msg_seq_to stay fixed.
     */
    private long msg_seq_from;
    private final long msg_seq_to;

    public MsgDiscInfo(String id, long msg_seq_from, long msg_seq_to) {
        this.id = id;
        this.msg_seq_from = msg_seq_from;
        this.msg_seq_to = msg_seq_to;
    }

    public String getId() {
        return id;
    }

    public long getMsg_seq_from() {
        return msg_seq_from;
    }

    public void setMsg_seq_from(long msg_seq_from) {
        this.msg_seq_from = msg_seq_from;
    }

    public long getMsg_seq_to() {
        return msg_seq_to;
    }
}
