/*
 * Builds one equally wide TextView per title and keeps the chosen index in currentTab. After each
 * change, mark repaints every child's background from that index. Clicks report to the single
 * listener, if one is set.
 */
package com.obraren.weather.smartnotify.tab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.obraren.weather.R
import com.obraren.weather.smartnotify.TabSelectListener

/**
 * A row of tabs of equal width, one for each title; the chosen one is marked.
 */
class SegmentTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: TabSelectListener? = null
    var currentTab = 0
        private set

    fun setTabData(titles: List<TitleBean>) {
        // Replaces the old tabs but does not reset currentTab, so an index past the new last tab
        // leaves none marked.
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title.title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener {
                // Tapping the chosen tab only reports a reselect, and the marks stay as they are.
                if (index == currentTab) {
                    listener?.onTabReselect(index)
                } else {
                    // currentTab is set and repainted before onTabSelect, so the listener already
                    // sees the new index.
                    currentTab = index
                    mark()
                    listener?.onTabSelect(index)
                }
            }
            // A width of 0 with weight 1 shares the row equally, so three tabs in a 300 px row get
            // 100 px each.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        mark()
    }

    private fun mark() {
        for (index in 0 until childCount) {
            getChildAt(index).setBackgroundResource(
                if (index == currentTab) R.drawable.smart_notify_tab_selected else R.drawable.smart_notify_tab_normal
            )
        }
    }

    fun setOnTabSelectListener(listener: TabSelectListener) {
        this.listener = listener
    }
}
