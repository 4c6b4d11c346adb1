/*
 * Declares the Room database over the alarm entity table and hands out one shared instance, built
 * on first request, from which callers get the DAO.
 */
package com.obraren.alarmclock.repository.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AlarmClockDao;
import unnamed.AlarmClockEntity;
import unnamed.StringDecoder;

@Database(entities = {AlarmClockEntity.class}, version = 1)
public abstract class BaseAlarmClockDatabase extends RoomDatabase {

    private static volatile BaseAlarmClockDatabase instance = null;

    public static BaseAlarmClockDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field and the second check under the class lock
        // ensure only one database is ever built.
        if (instance == null) {
            synchronized (BaseAlarmClockDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context, BaseAlarmClockDatabase.class, StringDecoder.decode("")).allowMainThreadQueries().build();
                }
            }
        }

        return instance;
    }

    public abstract AlarmClockDao getAlarmDao();
}
