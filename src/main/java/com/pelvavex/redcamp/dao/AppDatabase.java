/*
 * Room database with one table, jifen, at schema version 1; jiFenDao() gives access to its rows.
 */
package com.pelvavex.redcamp.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pelvavex.redcamp.model.data.JiFenEntity;

/**
 * 本地数据库：积分记录表 jifen
 */
@Database(entities = {JiFenEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final String DB_NAME = "redcamp.db";

    public abstract JiFenDao jiFenDao();
}
