/*
 * Shows three fixed rows, each position being its own view type: 0 is the top row, 1 the content
 * row and 2 the bottom row. Binding passes the current cityName to the top holder, has the content
 * holder bind its clicks, and for the bottom row sets the repository's city code from cityId
 * before loading data. updateCityId and updateCityName only store their values; refreshData is
 * what makes the rows bind again with them. onPageVisible and onPageInvisible send tracking events
 * that carry the city id.
 */
package com.obraren.keephealth.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.keephealth.holder.KeepHealthBottomHolder
import com.obraren.keephealth.holder.KeepHealthContentHolder
import com.obraren.keephealth.holder.KeepHealthTopHolder
import com.obraren.weather.R
import unnamed.EventTracker
import unnamed.HealthRepository

/**
 * The health tab's cards: the six knowledge entries with the city's name, the two question tests,
 * and the knowledge pages the server has for the city (reloaded by [refreshData]).
 */
class KeepHealthAdapter(
    private val sceneEntrance: String?,
    private val sceneSource: String?,
    private val fragmentManager: FragmentManager,
    private val activity: FragmentActivity?,
    private var cityId: String?,
    private var cityName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must stay in step with the TYPE_ constants, because getItemViewType returns the position
     * itself as the type.
     */
    override fun getItemCount(): Int = 3

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TOP -> KeepHealthTopHolder(inflater.inflate(R.layout.keep_health_top_layout, parent, false))
            TYPE_CONTENT -> KeepHealthContentHolder(inflater.inflate(R.layout.keep_health_content_layout, parent, false))
            else -> KeepHealthBottomHolder(inflater.inflate(R.layout.keep_health_bottom_layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is KeepHealthTopHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_health_city).text = cityName
                holder.bindClickListeners()
            }
            is KeepHealthContentHolder -> holder.bindClicks()
            is KeepHealthBottomHolder -> {
                // The city code is set on the repository instance before loadData, so the load
                // asks for this city.
                HealthRepository.getInstance().setCityCode(cityId)
                holder.loadData()
            }
        }
    }

    /** Loads the cards again, the knowledge pages from the server for the city. */
    fun refreshData() {
        notifyDataSetChanged()
    }

    /**
     * Takes effect only at the next bind, so call refreshData afterwards.
     */
    fun updateCityId(cityId: String?) {
        this.cityId = cityId
    }

    fun updateCityName(cityName: String?) {
        this.cityName = cityName
    }

    fun onPageVisible() {
        // Entrance and source come from the constructor and may be null.
        EventTracker.track("health_page_show", "city", cityId, "entrance", sceneEntrance, "source", sceneSource)
    }

    fun onPageInvisible() {
        EventTracker.track("health_page_hide", "city", cityId)
    }

    companion object {
        const val TYPE_TOP = 0
        const val TYPE_CONTENT = 1
        const val TYPE_BOTTOM = 2
    }
}
