package com.tools.base.db

import com.blankj.utilcode.util.Utils

/**
 * Runs one piece of work on the wallpaper database's DAO and gives back its result.
 */
object Db {
    fun <T> execute(work: (WallpaperDao) -> T): T = work(WallpaperDatabase.getInstance(Utils.getApp()).wallpaperDao())
}
