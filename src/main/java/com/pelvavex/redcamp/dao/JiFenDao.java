/*
 * Room DAO for the jifen table, adding lookups by dayTime to the inherited generic writes.
 */
package com.pelvavex.redcamp.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.pelvavex.redcamp.model.data.JiFenEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface JiFenDao extends BaseDao<JiFenEntity> {

    @Query("select * from jifen where dayTime=:dayTime")
    Single<List<JiFenEntity>> getAllJiFenDataByDate(long dayTime);

    /**
     * With no matching row, Room's Single signals an error instead of emitting null.
     */
    @Query("select * from jifen where eventId=:eId and dayTime=:dayTime limit 1")
    Single<JiFenEntity> getOneDayJiFenByEventId(int eId, long dayTime);
}
