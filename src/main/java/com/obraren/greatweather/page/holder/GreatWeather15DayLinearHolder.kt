/*
 * Binds a 15-day forecast list into a nested vertical RecyclerView and tracks which entry is
 * highlighted. setData stores the list, flags its first entry as selected, hands it to
 * GreatWeather15DayLinearItemAdapter, then registers two lifecycle observers through
 * AdReporter.observe, scoped to the hosting activity. The first observer moves the highlight to
 * the index it receives and the second clears the flag at that index. Both change the shared
 * forecasts list in place, resubmit it to the adapter and update selectedIndex, so they depend on
 * setData having assigned forecasts first.
 */
package com.obraren.greatweather.page.holder

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeather15dayLinearHolderLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import kotlin.NotImplementedError
import unnamed.ActionLogger
import unnamed.AdReporter
import unnamed.ClickTracker
import unnamed.StatisticsTracker
import unnamed.StringDecoder

class GreatWeather15DayLinearHolder(val binding: GreatWeather15dayLinearHolderLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created in initView, which the init block runs during construction, so the later !! uses
     * find it set.
     */
    private var adapter: GreatWeather15DayLinearItemAdapter? = null
    /**
     * Index treated as currently highlighted; setData and the clearing observer both put it back
     * to 0.
     */
    private var selectedIndex = 0
    /**
     * Read by both observers; they are registered only after setData assigns this, so they never
     * see it uninitialised.
     */
    private lateinit var forecasts: ArrayList<Forecast15DayBean>

    init {
        initView()
    }

    fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        adapter = GreatWeather15DayLinearItemAdapter()
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the settle-to-idle transition is reported, not every scroll frame or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ActionLogger.logAction(10444, StringDecoder.decode(""))
                    StatisticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        })

        // Each tap records two tracker ids, 184 then 180.
        binding.clickView.setOnClickListener {
            ClickTracker.track(184)
            ClickTracker.track(180)
        }
    }

    /**
     * Precondition: itemView's context must be an AppCompatActivity, otherwise the cast below
     * throws ClassCastException. An empty list leaves the adapter showing whatever it held before.
     */
    fun setData(forecasts: ArrayList<Forecast15DayBean>) {
        this.forecasts = forecasts
        selectedIndex = 0
        if (forecasts.isNotEmpty()) {
            // apply returns the same bean, so writing it back stores the identical object; the
            // flag change is the real effect.
            val firstItem = this.forecasts[0].apply {
                itemSelected = true
            }
            this.forecasts[0] = firstItem
            adapter!!.setItems(this.forecasts)
        }

        (itemView.context as AppCompatActivity).let { activity ->
            AdReporter.observe(StringDecoder.decode(""), activity,
                object : Observer, androidx.lifecycle.Observer<Int> {

                    // Example: selectedIndex 0 and itemIndex 3 set item 3 true, set item 0 false,
                    // then selectedIndex becomes 3. An index equal to selectedIndex only re-sets
                    // its flag.
                    override fun onChanged(itemIndex: Int) {
                        // 设置选中
                        this@GreatWeather15DayLinearHolder.forecasts[itemIndex] =
                            this@GreatWeather15DayLinearHolder.forecasts[itemIndex].apply {
                                itemSelected = true
                            }
                        // 取消上一个选中
                        if (this@GreatWeather15DayLinearHolder.selectedIndex != itemIndex) {
                            this@GreatWeather15DayLinearHolder.forecasts[this@GreatWeather15DayLinearHolder.selectedIndex] =
                                this@GreatWeather15DayLinearHolder.forecasts[this@GreatWeather15DayLinearHolder.selectedIndex].apply {
                                    itemSelected = false
                                }
                        }
                        // The adapter receives this same list reference and redraws every row, so
                        // each row's view type is re-read from the updated flags.
                        this@GreatWeather15DayLinearHolder.adapter!!.setItems(this@GreatWeather15DayLinearHolder.forecasts)
                        // 刷新选中
                        this@GreatWeather15DayLinearHolder.selectedIndex = itemIndex
                    }

                    override fun update(o: Observable?, arg: Any?) {
                        val reason = StringDecoder.decode("")
                        throw NotImplementedError(StringDecoder.decode("") + reason)
                    }
                })
            AdReporter.observe(StringDecoder.decode(""), activity,
                object : Observer, androidx.lifecycle.Observer<Int> {

                    // Clears only the flag at itemIndex; selectedIndex returns to 0, but item 0 is
                    // not flagged as selected again.
                    override fun onChanged(itemIndex: Int) {
                        // 选中的恢复
                        this@GreatWeather15DayLinearHolder.forecasts[itemIndex] =
                            this@GreatWeather15DayLinearHolder.forecasts[itemIndex].apply {
                                itemSelected = false
                            }
                        this@GreatWeather15DayLinearHolder.adapter!!.setItems(this@GreatWeather15DayLinearHolder.forecasts)
                        // 记录下来已恢复
                        this@GreatWeather15DayLinearHolder.selectedIndex = 0
                    }

                    override fun update(o: Observable?, arg: Any?) {
                        val reason = StringDecoder.decode("")
                        throw NotImplementedError(StringDecoder.decode("") + reason)
                    }
                })
        }
    }
}
