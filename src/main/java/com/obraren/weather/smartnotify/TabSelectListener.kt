package com.obraren.weather.smartnotify

/**
 * What a tab row reports: a tab chosen, or the chosen one tapped again.
 */
interface TabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
