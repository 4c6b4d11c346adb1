/*
 * Shows a list of life-index entries in a RecyclerView and decides what a tap on each entry does.
 * The owner passes a list to setData, which replaces the list and the cached count and redraws
 * everything. RecyclerView then calls onCreateViewHolder and onBindViewHolder, which forward to
 * createHolder and bindHolder. Each bound row gets a click listener that logs analytics and then
 * either opens the entry's link or shows a detail dialog. selectedPostion keeps the entry that was
 * tapped last.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellevio.server.ctsanteda.R
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.common.ad.SceneAdPath
import com.obraren.weather.Weather15DayActivity
import com.obraren.weather.model.bean.LifeIndicesBean

import unnamed.ActionLogger
import unnamed.ActivityStack
import unnamed.ActivityUtils
import unnamed.ClickTracker
import unnamed.EventTracker
import unnamed.LifeDetailDialog
import unnamed.LinkResolver
import unnamed.StringDecoder

/**
 * activityEntrance and activityId are passed to every SceneAdPath built when an entry's link is
 * opened.
 */
class GreatWeatherLivingAdapter(private val activityEntrance: String,private val activityId:String?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var items: List<LifeIndicesBean> = ArrayList()
    /**
     * This holds the last tapped entry, not a row index. It stays null until the first tap that
     * gets past the empty-copywriting check.
     */
    var selectedPostion:LifeIndicesBean? = null

    /**
     * A null list leaves the current items and count unchanged. Any other list, including an empty
     * one, replaces both and redraws every row.
     */
    fun setData(data: List<LifeIndicesBean>?) {
        if (data == null) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        items = data
        itemCount = data.size
        notifyDataSetChanged()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * This is kept in step with items only by setData, so code that assigns items directly must
     * also update it.
     */
    private var itemCount = 0

    override fun getItemCount(): Int {
        val count = itemCount
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return count
    }

    /**
     * The second argument receives the view type from onCreateViewHolder and is not used. Every
     * row inflates the same layout.
     */
    fun createHolder(parent: ViewGroup, positiion: Int): WeatherLivingItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder = WeatherLivingItemHolder(layoutInflater.inflate(R.layout.zskd, parent, false))
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return holder
    }

    /**
     * The click listener holds on to the position from bind time. If the list changes without a
     * rebind, a tap reads whatever entry is now at that index.
     */
    fun bindHolder(holder: WeatherLivingItemHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bind(items[position])

        holder.itemView.setOnClickListener { view ->
            val map: MutableMap<String, Any> = HashMap()
            // The event map carries the tapped entry's index value under one key.
            map[StringDecoder.decode("")] = items[position].index;
            // A different event name is logged when the top activity is the 15-day weather screen.
            if (ActivityStack.getInstance().getTopActivity() is Weather15DayActivity) {
                ActionLogger.logEvent(StringDecoder.decode(""), map)
            } else {
                ActionLogger.logEvent(StringDecoder.decode(""),map)

            }
            EventTracker.track(StringDecoder.decode(""),StringDecoder.decode(""),items[position].index)
            // An entry with no copywriting only reports the click to Sensors. It opens neither a
            // link nor a dialog.
            if (TextUtils.isEmpty(items[position].copywriting)){
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                return@setOnClickListener
            }
            val sceneAdPath = SceneAdPath(activityEntrance, activityId)

            // lifeType -1 marks a link entry. A link entry with a null link does nothing beyond
            // the logging above.
            if(items[position].lifeType==-1) {
                selectedPostion = items.get(position)
                if (selectedPostion!!.link != null){
                    var link = selectedPostion!!.link
                    // The link is resolved together with the scene path built from this adapter's
                    // entrance and id. The result is opened in the app context from ActivityUtils.
                    val jumpLink = LinkResolver.resolve(link, sceneAdPath)
                    LogUtils.i(StringDecoder.decode(""),StringDecoder.decode("") + link + StringDecoder.decode("") + jumpLink )
                    ClickTracker.openLink(jumpLink, ActivityUtils.getInstance().context)
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
            }else{


            //其他类型的指数弹出详情弹窗
            selectedPostion = items.get(position)
            val context = holder.itemView.context
            if (context == null) {
                val e = NullPointerException(StringDecoder.decode(""))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                throw e
            }
            // This path requires the row's view to be hosted directly in an Activity, because
            // LifeDetailDialog is built on it.
            val activity = context as Activity
            val dialog = LifeDetailDialog(activity,selectedPostion)
            dialog.show()

            StringDecoder.decode("")
            StringDecoder.decode("")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }

    }

    /**
     * Only WeatherLivingItemHolder instances come out of onCreateViewHolder, so this cast matches
     * them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as WeatherLivingItemHolder, position)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createHolder(parent, viewType)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return holder
    }
}
