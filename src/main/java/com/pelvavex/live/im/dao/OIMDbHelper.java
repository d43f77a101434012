/*
 * Owns the single SQLite file oim.db at schema version 1 and creates both tables on first open.
 * The two DAO classes get this shared helper through get and run all their queries on it.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The IM core's database on the device: download records and the per-peer message seqs.
 */
class OIMDbHelper extends SQLiteOpenHelper {
    /**
     * url is the key of the download table, which lets OIMFileDownloadDaoUtil.insert replace by
     * url. id is the key of the disc table, so it holds one row per peer.
     */
    static final String TABLE_FILE_DOWNLOAD = "oim_file_download";
    static final String TABLE_MSG_DISC = "zgl_msg_disc";

    private static OIMDbHelper sInstance;

    private final Context mContext;

    /**
     * One helper per application; a new application (as in tests) gets a new one.
     */
    static synchronized OIMDbHelper get(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new OIMDbHelper(app);
        }
        return sInstance;
    }

    private OIMDbHelper(Context context) {
        super(context, "oim.db", null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FILE_DOWNLOAD + " (url TEXT PRIMARY KEY, id TEXT, file_path TEXT,"
                + " total_length INTEGER NOT NULL, downloaded_length INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_MSG_DISC + " (id TEXT PRIMARY KEY, msg_seq_from INTEGER NOT NULL,"
                + " msg_seq_to INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
