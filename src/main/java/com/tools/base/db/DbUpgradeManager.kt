/*
 * Holds the Room database version number and the single schema migration from version 3 to 4,
 * exposed through the migration property.
 */
package com.tools.base.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库升级管理
 */
object DbUpgradeManager {
    // 当前数据库版本号
    const val databaseVersion = 4

    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each statement adds a non-null categoryName text column to one table; the default
            // gives existing rows a value so the NOT NULL constraint holds.
            database.execSQL("alter table download_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table favorite_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table setting_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table watch_video_info add column categoryName TEXT NOT NULL default ''")
        }
    }

    val migration: Migration
        get() = MIGRATION_3_4
}
