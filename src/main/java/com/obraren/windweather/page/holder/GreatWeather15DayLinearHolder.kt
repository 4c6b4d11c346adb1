/*
 * Hosts a nested vertical list of fifteen-day items in which one item is shown as selected. The
 * item adapter is built in init, so it exists before setData hands it the list. setData marks item
 * 0 as selected. It then registers two event-bus observers tied to the hosting activity: one
 * selects a posted index and the other clears it. Both change the shared beans and
 * selectedPosition, then re-submit the same list so the rows change layout. A scroll that comes to
 * rest sends a report, and the button opens another page.
 */
package com.obraren.windweather.page.holder

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeather15dayLinearHolderLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean
import java.util.Observable
import java.util.Observer
import unnamed.AppEventBus
import unnamed.EventReporter
import unnamed.PageRouter
import unnamed.StatisticsTracker
import unnamed.StringDecoder

class GreatWeather15DayLinearHolder(private val binding: GreatWeather15dayLinearHolderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var adapter: GreatWeather15DayLinearItemAdapter? = null
    /**
     * Index of the item whose flag was last set by this holder; it is reset to 0 whenever setData
     * flags item 0.
     */
    private var selectedPosition = 0

    init {
        initView()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        adapter = GreatWeather15DayLinearItemAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only when scrolling settles, giving one report per gesture rather than
                // one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventReporter.report(10444, StringDecoder.decode(""))
                    StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        })
        binding.jumpButton.setOnClickListener {

            PageRouter.navigate(184)
        }
    }

    /**
     * Lateinit, but it is assigned in setData before either observer is registered, so the
     * callbacks always find it set.
     */
    private lateinit var forecasts: ArrayList<Forecast15DayBean>

    /**
     * Casting the item view's context to AppCompatActivity throws unless the holder lives in such
     * an activity; the observers follow that activity's lifecycle.
     */
    fun setData(forecastList: ArrayList<Forecast15DayBean>) {
        this.forecasts = forecastList
        selectedPosition = 0
        // An empty list flags nothing and leaves the adapter showing whatever items it had before.
        if (forecastList.isNotEmpty()) {
            // Sets the flag on the caller's own bean, and the item adapter reads that flag to
            // choose the row layout.
            forecasts[0].itemSelected = true
            adapter!!.setItems(forecasts)
        }

        // Marks the posted position as selected and clears the previous selection
        AppEventBus.observe(
            StringDecoder.decode(""),
            itemView.context as AppCompatActivity,
            object : Observer, androidx.lifecycle.Observer<Int> {
                // Sets the new flag before clearing the old one, and the guard keeps a repeated
                // index selected. From 0, posting 3 flags item 3, clears item 0 and stores 3;
                // posting 3 again changes nothing.
                override fun onChanged(i: Int) {
                    forecasts[i].itemSelected = true
                    if (selectedPosition != i) {
                        forecasts[selectedPosition].itemSelected = false
                    }
                    // Passing the same list again makes the adapter re-read every flag, so the
                    // selected row switches layout.
                    adapter!!.setItems(forecasts)
                    selectedPosition = i
                }

                override fun update(o: Observable?, arg: Any?) {
                    val reason = StringDecoder.decode("")
                    throw NotImplementedError(StringDecoder.decode("") + reason)
                }

            }
        )
        // Clears the selection at the posted position and resets the selected position
        AppEventBus.observe(
            StringDecoder.decode(""),
            itemView.context as AppCompatActivity,
            object : Observer, androidx.lifecycle.Observer<Int> {
                // Clears only the posted item and stores 0 without flagging item 0, so the next
                // select also clears item 0's flag if it differs.
                override fun onChanged(i: Int) {
                    forecasts[i].itemSelected = false
                    adapter!!.setItems(forecasts)
                    selectedPosition = 0

                }

                override fun update(o: Observable?, arg: Any?) {
                    val reason = StringDecoder.decode("")
                    throw NotImplementedError(StringDecoder.decode("") + reason)
                }

            }
        )
    }

}
