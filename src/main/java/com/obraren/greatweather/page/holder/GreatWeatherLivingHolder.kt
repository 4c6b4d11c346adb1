/*
 * Builds a grid card of five life indices taken from one day's forecast, plus a tap target that
 * opens another page. The init block finds the views, sets up a 3-column grid with its own
 * GreatWeatherLivingAdapter, and then attaches the container click. setWeatherDatas binds the
 * forecast at the starting index and subscribes to position changes. Each change turns the chosen
 * Forecast15DayBean into index entries through bindForecast, and setLifeIndices pushes them to the
 * adapter.
 */
package com.obraren.greatweather.page.holder

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vellevio.server.ctsanteda.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.common.ad.SceneAdPath
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.LifeIndicesBean

import java.util.Observable
import java.util.Observer

import unnamed.ActionLogger
import unnamed.AdReporter
import unnamed.ClickTracker
import unnamed.StringDecoder

class GreatWeatherLivingHolder(itemView: View?, private val activityEntrance:String,private val activityId:String?) : RecyclerView.ViewHolder(itemView!!) {

    private lateinit var adapter: GreatWeatherLivingAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var container: RelativeLayout

    /**
     * initView must run before bindClick, because bindClick reads the lateinit container that
     * initView assigns.
     */
    init {
        initView();
        bindClick();
    }

    /**
     * A null forecast keeps the indices shown before.
     */
    fun bindForecast(forecast: Forecast15DayBean?) {
        if (forecast == null) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }

        // The five entries are always added in this order with lifeTypes 4, 2, 5, 1, 3. None of
        // them is -1, so a tap takes the adapter's detail-dialog path, provided copywriting is
        // non-empty.
        val data:MutableList<LifeIndicesBean> = mutableListOf()

        val dressingIndex = LifeIndicesBean();
        dressingIndex.index = StringDecoder.decode("")
        // This entry's value comes from carWashing, even though the variable is named after
        // dressing.
        dressingIndex.value = forecast.carWashing.desc
        dressingIndex.lifeType = 4;
        data.add(dressingIndex)

        val coldRiskIndex = LifeIndicesBean();
        coldRiskIndex.index = StringDecoder.decode("")
        coldRiskIndex.value = forecast.coldRisk.desc
        coldRiskIndex.lifeType = 2;
        data.add(coldRiskIndex)

        val comfort = LifeIndicesBean();
        comfort.index = StringDecoder.decode("")
        comfort.value = forecast.comfort.desc
        comfort.lifeType = 5;
        data.add(comfort)

        val dressing = LifeIndicesBean();
        dressing.index = StringDecoder.decode("")
        dressing.value = forecast.dressing.desc
        dressing.lifeType = 1;
        data.add(dressing)

        val ultraviolet = LifeIndicesBean();
        ultraviolet.index = StringDecoder.decode("")
        ultraviolet.value = forecast.ultraviolet.desc
        ultraviolet.lifeType = 3;
        data.add(ultraviolet)

        setLifeIndices(data)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

     /**
      * A layout without either view throws a NullPointerException while the holder is being
      * constructed.
      */
     fun initView() {
        recyclerView = itemView.findViewById(R.id.content_recycler_view)
            ?: throw NullPointerException(StringDecoder.decode(""))
        container = itemView.findViewById(R.id.rl_container)
            ?: throw NullPointerException(StringDecoder.decode(""));

         recyclerView.run {

             addItemDecoration(object :RecyclerView.ItemDecoration(){
                 override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                     super.getItemOffsets(outRect, view, parent, state)
                     // Even adapter positions get a right inset and odd ones a left inset, both
                     // equal to base_dp_7. So position 0 is padded right, 1 left and 2 right.
                     val position:Int = parent.getChildAdapterPosition(view)
                     if(position%2==0){
                         outRect.right=view.resources.getDimension(R.dimen.base_dp_7).toInt()
                     }else{
                         outRect.left=view.resources.getDimension(R.dimen.base_dp_7).toInt()
                     }
                     if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                         println("code to eat roast chicken")
                     }
                 }
             })
            // The adapter is created here with the holder's entrance and id, before setAdapter
            // attaches it.
            this@GreatWeatherLivingHolder.adapter = GreatWeatherLivingAdapter(activityEntrance,activityId)
            layoutManager = GridLayoutManager(itemView.context,3)
            setAdapter(this@GreatWeatherLivingHolder.adapter)
        }



    }

     /**
      * A null list is passed through, and the adapter ignores it.
      */
     fun setLifeIndices(indices: List<LifeIndicesBean>?) {
        adapter.setData(indices);
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

     /**
      * The view's context must be an AppCompatActivity, because it scopes the observer. index must
      * be a valid position when the list is non-empty.
      */
     fun setWeatherDatas(forecasts: MutableList<Forecast15DayBean>, index:Int) {
        AdReporter.observe(StringDecoder.decode(""), itemView.context as AppCompatActivity,object :Observer, androidx.lifecycle.Observer<Int> {
            override fun onChanged(position: Int) {

                // Positions at or beyond the list size are ignored, so the last shown forecast
                // stays on screen.
                if (position<forecasts.size){
                     bindForecast(forecasts[position])
                }
                for (i in 0 until 10) {
                }
            }

            override fun update(o: Observable?, arg: Any?) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                TODO(StringDecoder.decode(""))
            }
        })

        // An empty list subscribes to changes but binds nothing yet.
        if (forecasts.isNotEmpty()){
            bindForecast(forecasts[index])
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

     fun bindClick() {
        container.setOnClickListener {view ->
            val sceneAdPath = SceneAdPath(activityEntrance, StringDecoder.decode(""))
            ClickTracker.openPage(StringDecoder.decode(""), sceneAdPath.activityEntrance, sceneAdPath.activitySource, itemView.context)
            ActionLogger.logSimpleEvent(StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
         }
    }


}
