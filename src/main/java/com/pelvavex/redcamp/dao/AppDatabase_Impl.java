/*
 * Builds the Room open helper for the jifen table, creating that table and Room's master table on
 * first open and starting the invalidation tracker on every open. clearAllTables empties jifen
 * away from the main thread, and jiFenDao lazily creates one shared JiFenDao_Impl bound to this
 * database.
 */
package com.pelvavex.redcamp.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * What room-compiler would generate for AppDatabase (Room.databaseBuilder finds it by name), written
 * by hand: the build runs no annotation processor, so JiFenDao_Impl stays the checked-in one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Written into Room's master table when the tables are created, and passed as both expected
    // hashes, so RoomOpenHelper compares it with the stored value on each open.
    private static final String IDENTITY_HASH = "redcamp-jifen-v1";
    private volatile JiFenDao _jiFenDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 must match the version in AppDatabase's @Database annotation.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `jifen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayTime` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `toDayJiFenNum` INTEGER NOT NULL)");
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `jifen`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeping the opened handle and starting the tracker here is what lets observers
                // learn that jifen rows changed.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only jifen is tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "jifen");
    }

    @Override
    public void clearAllTables() {
        // The delete below blocks, so the main thread is refused.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `jifen`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs even when the delete failed; VACUUM is skipped while a
            // transaction is still open, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public JiFenDao jiFenDao() {
        // Double-checked lazy creation: the volatile field lets the unlocked read see a fully
        // built DAO, and the lock stops two threads from creating two.
        if (_jiFenDao != null) {
            return _jiFenDao;
        }
        synchronized (this) {
            if (_jiFenDao == null) {
                _jiFenDao = new JiFenDao_Impl(this);
            }
            return _jiFenDao;
        }
    }
}
