/*
 * Data holders for a page of wallpapers: the outer bean carries the records and a total, the
 * nested bean one record with a getter and setter per field. The pager activity turns lists of
 * records into JSON and back through these accessors, keeps only records whose adType is false,
 * and keys its watched-video lookup on sourceUrl.
 */
package com.quavafen.wallpaper.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a wallpaper list from the server: its records (wallpapers and ad slots) and the list's size.
 */
public class WallPaperSourceBean {

    /**
     * Starts as an empty list, but the setter accepts anything, including null.
     */
    private List<RecordsBean> records = new ArrayList<>();
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One wallpaper (type 1 is unlocked by watching a video, type 2 is free), or an ad slot of the list.
     */
    public static class RecordsBean {
        private String id;
        /**
         * The pager compares this with 1 only; any other value is treated as needing no video.
         */
        private int type;
        private String title;
        private String categoryName;
        private String wpEntry;
        /**
         * Fed through IdGenerator.generate to form the key of the watched-video lookup in the
         * pager.
         */
        private String sourceUrl;
        private String sourceUrlSmall;
        /**
         * true marks an ad slot; LazyWallpaperActivity.start drops such records before opening the
         * pager.
         */
        private boolean adType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getWpEntry() {
            return wpEntry;
        }

        public void setWpEntry(String wpEntry) {
            this.wpEntry = wpEntry;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public boolean isAdType() {
            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }
    }
}
