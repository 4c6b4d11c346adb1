/*
 * Holds a Context for theme detail screens and builds a fixed placeholder list of theme items.
 */
package com.quavafen.wallpaper.realpage.details.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import unnamed.StringDecoder
import unnamed.ThemeItem

class ThemeDetailsViewModel(context: Context):ViewModel()  {
    private val context = context

    fun getContext(): Context {
        return context
    }

    fun createItems(i: Int): List<ThemeItem> {
        val arrayList = ArrayList<ThemeItem>()
        var i1 = 0
        // The body runs before the test, so i1 takes the values 1 to 10 and exactly ten items are
        // added, all with the same decoded title.
        do {
            i1++
            val themeItem = ThemeItem()
            themeItem.title = StringDecoder.decode("")
            arrayList.add(themeItem)
        } while (i1 <= 9)
        return arrayList
    }
}
