package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The last tab list the server gave, kept as JSON for when the next request fails.
 */
object TabCache {

    private const val KEY = "main_tabs"

    private val prefs
        get() = Utils.getApp().getSharedPreferences("tab_cache", Context.MODE_PRIVATE)

    @JvmStatic
    val cachedJson: String?
        get() = prefs.getString(KEY, null)

    @JvmStatic
    fun saveJson(json: String) {
        prefs.edit().putString(KEY, json).apply()
    }
}
