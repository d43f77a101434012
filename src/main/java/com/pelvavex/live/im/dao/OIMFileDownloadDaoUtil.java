/*
 * Reads, writes and deletes download records in oim_file_download. Each getInstance returns a new
 * wrapper over the one shared OIMDbHelper, so wrappers are cheap and all see the same database.
 */
package com.pelvavex.live.im.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavex.live.im.bean.OIMFileDownloadBean;

/**
 * Download records, one per url: inserting a record for a url that has one replaces it.
 */
public class OIMFileDownloadDaoUtil {
    private final OIMDbHelper mHelper;

    public static OIMFileDownloadDaoUtil getInstance(Context context) {
        return new OIMFileDownloadDaoUtil(OIMDbHelper.get(context));
    }

    private OIMFileDownloadDaoUtil(OIMDbHelper helper) {
        mHelper = helper;
    }

    public OIMFileDownloadBean queryByUrl(String url) {
        if (url == null) {
            return null;
        }
        // The url key matches at most one row, and try-with-resources closes the cursor on every
        // return path.
        try (Cursor cursor = mHelper.getReadableDatabase().query(OIMDbHelper.TABLE_FILE_DOWNLOAD,
                new String[]{"id", "url", "file_path", "total_length", "downloaded_length"},
                "url = ?", new String[]{url}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Column indexes follow the projection above: id, url, file_path, total_length. The
            // downloaded length at index 4 is set afterwards through its setter.
            OIMFileDownloadBean bean = new OIMFileDownloadBean(cursor.getString(0), cursor.getString(1),
                    cursor.getString(2), cursor.getLong(3));
            bean.setDownloadedLength(cursor.getLong(4));
            return bean;
        }
    }

    public void insert(OIMFileDownloadBean bean) {
        ContentValues values = new ContentValues();
        values.put("url", bean.getUrl());
        values.put("id", bean.getId());
        values.put("file_path", bean.getFilePath());
        values.put("total_length", bean.getTotalLength());
        values.put("downloaded_length", bean.getDownloadedLength());
        // CONFLICT_REPLACE deletes any old row for the same url and writes this one, so saving
        // progress is also an insert.
        mHelper.getWritableDatabase().insertWithOnConflict(OIMDbHelper.TABLE_FILE_DOWNLOAD, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(OIMFileDownloadBean bean) {
        // Deletes by url only; the bean's other fields play no part.
        mHelper.getWritableDatabase().delete(OIMDbHelper.TABLE_FILE_DOWNLOAD, "url = ?", new String[]{bean.getUrl()});
    }
}
