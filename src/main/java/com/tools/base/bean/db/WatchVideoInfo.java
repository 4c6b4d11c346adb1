package com.tools.base.bean.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A wallpaper whose reward video the user watched to its end (table watch_video_info), under the id of its image address.
 */
@Entity(tableName = "watch_video_info")
public class WatchVideoInfo {

    @PrimaryKey
    @NonNull
    public String genId = "";

    public String id;

    public int type;

    public String title;

    @NonNull
    @ColumnInfo(defaultValue = "")
    public String categoryName = "";

    public String sourceUrl;

    public String sourceUrlSmall;

    public void setGenId(@NonNull String genId) {
        this.genId = genId;
    }
}
