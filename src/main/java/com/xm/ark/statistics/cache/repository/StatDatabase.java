package com.xm.ark.statistics.cache.repository;

import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * The cache of the SDK's statistics that wait to be uploaded. Its implementation,
 * {@link StatDatabase_Impl}, is written by hand, as are its DAO's.
 */
public abstract class StatDatabase extends RoomDatabase {

    public abstract StatDao getStatDao();
}
