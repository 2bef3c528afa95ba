package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * Room database holding the cached statistics events ({@link Stat}); built per process by
 * {@code StatDaoProvider}, implemented by {@link StatDatabase_Impl}.
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    /** The DAO of the {@code Stat} table. */
    public abstract StatDao statDao();
}
