/*
 * Stores, for each peer id, two seq values, msg_seq_from and msg_seq_to, in zgl_msg_disc. Callers
 * query first, then use insertMsg for a new peer or updateMsg for a known one.
 */
package com.pelvavex.live.im.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.pelvavex.live.im.bean.MsgDiscInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest message seqs per peer.
 */
public class ZGLMsgDiscDaoUtil {
    private final OIMDbHelper mHelper;

    public static ZGLMsgDiscDaoUtil getInstance(Context context) {
        return new ZGLMsgDiscDaoUtil(OIMDbHelper.get(context));
    }

    private ZGLMsgDiscDaoUtil(OIMDbHelper helper) {
        mHelper = helper;
    }

    /**
     * The result is never null. It is empty for a null id or an unknown peer, otherwise it holds
     * one row because id is the key.
     */
    public List<MsgDiscInfo> queryById(String id) {
        List<MsgDiscInfo> list = new ArrayList<>();
        if (id == null) {
            return list;
        }
        try (Cursor cursor = mHelper.getReadableDatabase().query(OIMDbHelper.TABLE_MSG_DISC,
                new String[]{"id", "msg_seq_from", "msg_seq_to"}, "id = ?", new String[]{id}, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(new MsgDiscInfo(cursor.getString(0), cursor.getLong(1), cursor.getLong(2)));
            }
        }
        return list;
    }

    public void insertMsg(MsgDiscInfo info) {
        // Plain insert. For an id that already has a row, SQLite rejects it and Android's insert
        // returns -1 without throwing, so the old row stays.
        mHelper.getWritableDatabase().insert(OIMDbHelper.TABLE_MSG_DISC, null, values(info));
    }

    public void updateMsg(MsgDiscInfo info) {
        // Updates by id; an id with no row changes nothing.
        mHelper.getWritableDatabase().update(OIMDbHelper.TABLE_MSG_DISC, values(info), "id = ?",
                new String[]{info.getId()});
    }

    private static ContentValues values(MsgDiscInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("msg_seq_from", info.getMsg_seq_from());
        values.put("msg_seq_to", info.getMsg_seq_to());
        return values;
    }
}
