/*
 * Room generates the implementation of this interface. Each table is keyed by genId, so a
 * wallpaper has at most one favourite row and one watched-video row. The shown code reaches it
 * through Db.execute.
 */
package com.tools.base.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.WatchVideoInfo;

/**
 * The wallpaper pages' records: favourites and watched reward videos, each by the id of its wallpaper.
 */
@Dao
public interface WallpaperDao {

    /**
     * With REPLACE, inserting a favourite whose genId already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(FavoriteInfo info);

    @Query("DELETE FROM favorite_info WHERE genId = :genId")
    void deleteFavorite(String genId);

    /**
     * Returns null when the wallpaper is not a favourite.
     */
    @Query("SELECT * FROM favorite_info WHERE genId = :genId")
    FavoriteInfo queryFavorite(String genId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWatchVideo(WatchVideoInfo info);

    /**
     * Returns null when no video was recorded for that wallpaper.
     */
    @Query("SELECT * FROM watch_video_info WHERE genId = :genId")
    WatchVideoInfo queryWatchVideo(String genId);
}
