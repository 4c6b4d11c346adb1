/*
 * Binds life-index items into rows and turns a tap into tracking plus one of two actions. Each tap
 * first logs the index through EventStatistics, using a different event on the 15-day screen, and
 * then through StatisticsTracker. Items without copywriting stop there. A lifeType of -1 opens the
 * item's link after it is rewritten with a SceneAdPath, and any other type opens a
 * LifeIndicesDialog.
 */
package com.obraren.windweather.page.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.quavafen.template.R
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.weather.Weather15DayActivity
import com.obraren.weather.model.bean.LifeIndicesBean

import java.util.HashMap

import unnamed.CalendarDataSource
import unnamed.EventStatistics
import unnamed.LifeIndicesDialog
import unnamed.LinkResolver
import unnamed.StatisticsTracker
import unnamed.StringDecoder
import unnamed.TopActivityProvider
import unnamed.UrlOpener

/**
 * activityEntrance and activityId are used only to build the SceneAdPath passed to LinkResolver.
 */
class GreatWeatherLivingAdapter(private val activityEntrance: String, private val activityId: String?) : RecyclerView.Adapter<WeatherLivingItemHolder>() {

    private var items: List<LifeIndicesBean> = ArrayList()
    /**
     * setData keeps this in step with items, and it is returned as the row count.
     */
    private var itemCount = 0

    /**
     * Holds the last tapped item; it is written on click and read right after in the same handler.
     */
    private var selectedBean: LifeIndicesBean? = null

    override fun getItemCount() = itemCount

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): WeatherLivingItemHolder {
        val inflater = LayoutInflater.from(group.context)
        return WeatherLivingItemHolder(inflater.inflate(R.layout.great_weather_living_item_layout, group, false))
    }

    override fun onBindViewHolder(holder: WeatherLivingItemHolder, @SuppressLint("RecyclerView")  position: Int) {
        holder.bind(items[position])

        // The listener reads items[position] using the position from this bind, and relies on
        // setData's full refresh to rebind the rows when the list changes.
        holder.itemView.setOnClickListener {
            val params = HashMap<String, Any>()
            params[StringDecoder.decode("")] = items[position].index
            val currentActivity = TopActivityProvider.instance().topActivity
            if (currentActivity is Weather15DayActivity) {
                EventStatistics.track(StringDecoder.decode(""), params)
            } else {
                EventStatistics.track(StringDecoder.decode(""), params)
            }
            StatisticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), items[position].index)

            // The tracking above still runs for items without copywriting; only the action is
            // skipped.
            if (TextUtils.isEmpty(items[position].copywriting)) {
                return@setOnClickListener
            } else {
                val ad = SceneAdPath(activityEntrance, activityId)

                if (items[position].lifeType == -1) {
                    selectedBean = items[position]
                    // A -1 item with a null link is tracked but opens nothing.
                    if (selectedBean!!.link != null) {
                        val oldLink = selectedBean!!.link
                        val newLink = LinkResolver.resolve(oldLink, ad)
                        LogUtils.i(StringDecoder.decode(""), StringDecoder.decode("") + oldLink + StringDecoder.decode("") + newLink)
                        UrlOpener.open(newLink, CalendarDataSource.instance().context)
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                } else {
                    selectedBean = items[position]
                    // The row's context must be an Activity, or this cast throws.
                    LifeIndicesDialog(holder.itemView.context as Activity, selectedBean).show()
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        }
    }

    fun setData(bean: List<LifeIndicesBean>?) {
        // A null list is ignored and the current rows are kept.
        if (bean == null) return
        items = bean
        itemCount = bean.size
        notifyDataSetChanged()
    }
}
