/*
 * Implements JiFenDao on top of a RoomDatabase. The constructor builds three statement adapters
 * once, and they turn a JiFenEntity into bound SQL for insert-or-replace, delete by id and update
 * by id. Each write method wraps one adapter call in a transaction inside a deferred Single, so
 * nothing touches the database until subscription, and every subscription runs its own
 * transaction. The two read methods bind their arguments into a pooled RoomSQLiteQuery straight
 * away, then map the cursor's four columns back into JiFenEntity objects when subscribed.
 */
package com.pelvavex.redcamp.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvavex.redcamp.model.data.JiFenEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JiFenDao_Impl implements JiFenDao {
  // Database shared by all three adapters and both queries; every transaction below begins and
  // ends on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<JiFenEntity> __insertionAdapterOfJiFenEntity;

  public final EntityDeletionOrUpdateAdapter<JiFenEntity> __deletionAdapterOfJiFenEntity;

  public final EntityDeletionOrUpdateAdapter<JiFenEntity> __updateAdapterOfJiFenEntity;

  public JiFenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJiFenEntity = new EntityInsertionAdapter<JiFenEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; any other id
        // replaces the row already holding it. Example: id 0 inserts a fresh row, id 7 overwrites
        // row 7.
        return "INSERT OR REPLACE INTO `jifen` (`id`,`dayTime`,`eventId`,`toDayJiFenNum`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiFenEntity value) {
        // Bind indices follow the column order in the INSERT, 1 to 4.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayTime());
        stmt.bindLong(3, value.getEventId());
        stmt.bindLong(4, value.getToDayJiFenNum());
      }
    };
    this.__deletionAdapterOfJiFenEntity = new EntityDeletionOrUpdateAdapter<JiFenEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the entity have no effect on which row is
        // deleted.
        return "DELETE FROM `jifen` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiFenEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfJiFenEntity = new EntityDeletionOrUpdateAdapter<JiFenEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in WHERE. OR ABORT undoes this
        // statement if a constraint fails.
        return "UPDATE OR ABORT `jifen` SET `id` = ?,`dayTime` = ?,`eventId` = ?,`toDayJiFenNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiFenEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayTime());
        stmt.bindLong(3, value.getEventId());
        stmt.bindLong(4, value.getToDayJiFenNum());
        // This fifth bind fills the WHERE clause; an entity whose id matches no row updates
        // nothing and adds 0 to the count.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  // An empty list is returned because all four columns map straight to long or int and need no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(final JiFenEntity... element) {
    // fromCallable defers the insert until subscription, and subscribing twice inserts twice.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The row ids come back in the same order as the input; an empty array gives an empty
          // list.
          List<Long> _result = __insertionAdapterOfJiFenEntity.insertAndReturnIdsList(element);
          // Without this mark, endTransaction rolls back. An exception from the insert skips it,
          // so a failing batch leaves no rows behind.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final JiFenEntity element) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted or replaced row.
          long _result = __insertionAdapterOfJiFenEntity.insertAndReturnId(element);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final List<? extends JiFenEntity> element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple sums the rows deleted across the list; entities whose id matches no row
          // add 0.
          _total +=__deletionAdapterOfJiFenEntity.handleMultiple(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final JiFenEntity element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfJiFenEntity.handle(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<JiFenEntity> element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // All updates share one transaction, so a failure on any entity also rolls back the ones
          // already applied.
          _total +=__updateAdapterOfJiFenEntity.handleMultiple(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final JiFenEntity element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfJiFenEntity.handle(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertAll(final List<JiFenEntity> element) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same behaviour as the varargs overload, taking a List instead.
          List<Long> _result = __insertionAdapterOfJiFenEntity.insertAndReturnIdsList(element);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<JiFenEntity>> getAllJiFenDataByDate(final long date) {
    final String _sql = "select * from jifen where dayTime=?";
    // The statement comes from a shared pool with one argument slot. It is released in finalize
    // rather than after the query, so re-subscribing reuses the same bound date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // createSingle runs the callable only when subscribed.
    return RxRoom.createSingle(new Callable<List<JiFenEntity>>() {
      @Override
      public List<JiFenEntity> call() throws Exception {
        // The false argument reads the cursor directly instead of copying it first; null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the column is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfToDayJiFenNum = CursorUtil.getColumnIndexOrThrow(_cursor, "toDayJiFenNum");
          final List<JiFenEntity> _result = new ArrayList<JiFenEntity>(_cursor.getCount());
          // With no matching rows the loop never runs and an empty list is emitted, not an error.
          while(_cursor.moveToNext()) {
            final JiFenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayTime;
            _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final int _tmpToDayJiFenNum;
            _tmpToDayJiFenNum = _cursor.getInt(_cursorIndexOfToDayJiFenNum);
            _item = new JiFenEntity(_tmpId,_tmpDayTime,_tmpEventId,_tmpToDayJiFenNum);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the statement to the pool once the callable object is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Single<JiFenEntity> getOneDayJiFenByEventId(final int eventId, final long date) {
    // limit 1 keeps a single row when several share the same eventId and dayTime.
    final String _sql = "select * from jifen where eventId=? and dayTime=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    return RxRoom.createSingle(new Callable<JiFenEntity>() {
      @Override
      public JiFenEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfToDayJiFenNum = CursorUtil.getColumnIndexOrThrow(_cursor, "toDayJiFenNum");
          final JiFenEntity _result;
          // moveToFirst is false on an empty result, which leaves _result null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayTime;
            _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final int _tmpToDayJiFenNum;
            _tmpToDayJiFenNum = _cursor.getInt(_cursorIndexOfToDayJiFenNum);
            _result = new JiFenEntity(_tmpId,_tmpDayTime,_tmpEventId,_tmpToDayJiFenNum);
          } else {
            _result = null;
          }
          if(_result == null) {
            // A Single cannot emit null, so a missing row reaches the subscriber as
            // EmptyResultSetException. Callers must handle that error for a day with no entry for
            // the event.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
