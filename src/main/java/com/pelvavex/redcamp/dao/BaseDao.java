/*
 * Generic Room DAO giving insert, update and delete for any entity type; each operation returns an
 * RxJava Single that emits its result when subscribed.
 */
package com.pelvavex.redcamp.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface BaseDao<T> {

    /**
     * REPLACE means a row clashing on a key is replaced; emits the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(T t);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertAll(T... t);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertAll(List<T> list);

    /**
     * Update and delete emit the number of rows affected.
     */
    @Update
    Single<Integer> update(T t);

    @Update
    Single<Integer> updateAll(List<T> list);

    @Delete
    Single<Integer> delete(T t);

    @Delete
    Single<Integer> delete(List<? extends T> list);
}
