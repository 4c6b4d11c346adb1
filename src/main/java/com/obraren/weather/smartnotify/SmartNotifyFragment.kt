/*
 * Hosts the smart-notify screen: a horizontal pager of saved city entries with a row of page dots,
 * or an empty layout when there are none. onViewCreated obtains the view model. onActivityCreated
 * then wires views and dialogs, requests the list and starts observing it, in that order. Each
 * list emission clears `cities` and the pending city and weather choice, refills `cities`,
 * notifies the adapter, picks a page and rebuilds the dots. Adding goes from the add button to the
 * city dialog, the weather dialog, a repository insert on the IO dispatcher, then reloadData.
 * Deleting is driven by the adapter through deleteDialog and viewModel.
 */
package com.obraren.weather.smartnotify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jakewharton.rxbinding2.view.RxView
import com.xm.ark.adcore.ad.view.RoundImageView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.utils.OnClickListenerHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClickTracker
import unnamed.DimensionUtil
import unnamed.NotifyCity
import unnamed.NotifyWeatherType
import unnamed.SmartNotifyEntity
import unnamed.SmartNotifyExt
import unnamed.SmartNotifyRepository

@Route(path = "/smartnotify/SmartNotifyFragment")
class SmartNotifyFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onViewCreated, before lazyFetchData uses it. The adapter also calls loadForecast and
     * loadData on it.
     */
    internal lateinit var viewModel: SmartNotifyViewModel

    /**
     * These hold the city and weather picked in the two add dialogs. selectWeatherData needs both
     * to be non-null before it inserts, and every list emission resets both.
     */
    private var currentCity: NotifyCity? = null
    private var currentWeather: NotifyWeatherType? = null

    private val navDotSize = DimensionUtil.getDimension(
        R.dimen.smart_notify_nav_dot_size,
        SmartNotifyExt.dpToPx(6)
    ).toInt()

    /**
     * Half the configured spacing goes on each side of a dot, so neighbouring dots end up one full
     * spacing apart.
     */
    private val navDotMargin = DimensionUtil.getDimension(
        R.dimen.smart_notify_nav_dot_margin,
        SmartNotifyExt.dpToPx(20)
    ).toInt() / 2


    /**
     * This list is handed to the adapter at construction. The observer clears and refills it, and
     * onClick and rebuildNavDots read its size.
     */
    private val cities = ArrayList<SmartNotifyEntity>()
    private val navDots = ArrayList<View>()

    private val mCityAdapter = SmartNotifyCityAdapter(this).apply {
        setData(cities)
    }

    private val cityTipsDialog by lazy {
        DialogHelper.SmartNotifyTipDialog()
    }

    /**
     * One dialog serves every page. The adapter shows it and sets its confirm listener on each
     * long press.
     */
    internal val deleteDialog by lazy {
        DialogHelper.BaseDialog().apply {
            setLayoutRes(R.layout.layout_smart_notify_delete)
        }
    }

    private val selectCityDialog by lazy {
        DialogHelper.SmartNotifySelectCityDialog()
    }

    private val selectWeatherDialog by lazy {
        DialogHelper.SmartNotifySelectWeatherDialog()
    }

    companion object {
        fun newInstance(): SmartNotifyFragment {
            val args = Bundle()
            val fragment = SmartNotifyFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.smart_notify_fragment, container, false)
    }

    private fun initData() {
        viewModel.loadData(true)
    }

    private fun initView() {
        OnClickListenerHelper.setClickListener(
            requireView().findViewById<TextView>(R.id.sn_empty_tv_add_city),
            this
        )
        OnClickListenerHelper.setClickListener(
            requireView().findViewById<TextView>(R.id.sn_city_tv_add_city),
            this
        )
        // Picking a city stores it and opens the weather dialog. Picking a weather there then runs
        // the insert.
        selectCityDialog.setOnCitySelectListener {
            currentCity = it
            selectWeatherDialog.show(childFragmentManager, "")
        }

        selectWeatherDialog.setOnWeatherSelectListener {
            selectWeatherData(it)
        }

        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // burst of taps is tracked once.
        requireView().findViewById<RoundImageView>(R.id.smsn_drink_water)?.let {
            RxView.clicks(it)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    ClickTracker.track("")
                }
        }
        setupViewPager()

    }

    /**
     * This runs after onViewCreated, so viewModel is already set when initData asks for data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        lazyFetchData()
    }

    /**
     * initView runs before observeViewModel, so the pager has its adapter before the first
     * emission sets its page.
     */
    private fun lazyFetchData() {
        initView()
        initData()
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            SmartNotifyExt.obtainViewModel(this, SmartNotifyViewModel::class.java)
    }

    private fun observeViewModel() {
        viewModel.getCityListLiveData().observe(viewLifecycleOwner) { (toTop, list) ->
            clearSelection()

            var selectIndex = if (toTop) 0 else 0
            // A null or empty list shows only the empty layout, and `cities` stays cleared.
            if (list.isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.layout_empty).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layout_item).visibility = View.GONE
            } else {
                cities.addAll(list)

                requireView().findViewById<View>(R.id.layout_item).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layout_empty).visibility = View.GONE
                mCityAdapter.notifyDataSetChanged()

                // toTop selects the first page, otherwise the last. For three entries with toTop
                // false, the pager moves to index 2.
                selectIndex = if (toTop) 0 else list.size - 1
                requireView().findViewById<ViewPager2>(R.id.smart_notify_viewpager)
                    .setCurrentItem(selectIndex)
                refreshNavigation(toTop, selectIndex)
            }
        }
    }

    private fun clearSelection() {
        cities.clear()
        currentCity = null
        currentWeather = null
    }

    override
    fun onClick(v: View?) {
        if (v?.id == R.id.sn_city_tv_add_city || v?.id == R.id.sn_empty_tv_add_city) {
            // The limit is eight entries. With eight or more, the tip dialog opens instead of the
            // city picker.
            if (cities.size < 8) {
                selectCityDialog.show(childFragmentManager, "")
            } else {
                cityTipsDialog.show(childFragmentManager, "")
            }
        }
    }

    private fun selectWeatherData(weather: NotifyWeatherType?) {
        currentWeather = weather
        lifecycleScope.launch {
            // Both fields are read inside the coroutine. If either is null, nothing is inserted
            // and nothing reloads.
            val currentCity = this@SmartNotifyFragment.currentCity ?: return@launch
            val currentWeather = this@SmartNotifyFragment.currentWeather ?: return@launch
            withContext(Dispatchers.IO) {
                SmartNotifyRepository.insert(
                    SmartNotifyEntity(
                        null,
                        currentCity.getCityName(),
                        currentCity.getCityCode(),
                        currentWeather.getType()
                    )
                )
            }
            // This runs only after the IO insert has finished, because withContext suspends until
            // then.
            viewModel.reloadData()
        }
    }

    private fun setupViewPager() {
        val viewPager = requireView().findViewById<ViewPager2>(R.id.smart_notify_viewpager)
        viewPager?.let {
            // let neighbouring pages show outside the pager's bounds
            try {
                val recyclerViewChild = it.getChildAt(0)
                if (recyclerViewChild is RecyclerView) {
                    recyclerViewChild.clipChildren = false
                    recyclerViewChild.clipToPadding = false
                }
            } catch (e: Exception) {

            }
            it.adapter = mCityAdapter
            it.clipChildren = false
            it.clipToPadding = false
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every dot is reset to the normal image, then the dot at position is marked
                // selected. getOrNull skips positions that have no dot, such as with a single
                // entry, where no dots are built.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    for (index in 0 until navDots.size) {
                        navDots.getOrNull(index)?.apply {
                            if (this is ImageView) {
                                setImageResource(R.drawable.smart_notify_nav_dot_normal_bg)
                            }
                        }
                    }
                    navDots.getOrNull(position)?.apply {
                        if (this is ImageView) {
                            setImageResource(R.drawable.smart_notify_nav_dot_selected_bg)
                        }
                    }
                }
            })
        }
    }

    private fun refreshNavigation(toTop: Boolean, position: Int) {
        rebuildNavDots(toTop, position)
    }

    /**
     * Old dots are removed from both navDots and the layout first. With zero or one entry, no dots
     * are built. Example: three entries with position 2 give three dots, and the last one is drawn
     * selected.
     */
    private fun rebuildNavDots(toTop: Boolean, position: Int) {
        navDots.clear()
        requireView().findViewById<LinearLayout>(R.id.smsc_ll_nav_layout).removeAllViews()
        if (cities.size <= 1) {
            return
        }
        for (index in 0 until cities.size) {
            val params = LinearLayout.LayoutParams(navDotSize, navDotSize)
            params.setMargins(navDotMargin, 0, navDotMargin, 0)
            val iv = ImageView(context)
            iv.layoutParams = params
            iv.setImageResource(if (index == position) R.drawable.smart_notify_nav_dot_selected_bg else R.drawable.smart_notify_nav_dot_normal_bg)
            navDots.add(iv)
            // each dot is added on the next pre-draw pass of the nav layout
            requireView().findViewById<LinearLayout>(R.id.smsc_ll_nav_layout).run {
                // The listener removes itself before adding its dot, so each dot is added once.
                // Returning true lets the pending draw go ahead.
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<LinearLayout>(R.id.smsc_ll_nav_layout)
                            .viewTreeObserver.removeOnPreDrawListener(this)
                        requireView().findViewById<LinearLayout>(R.id.smsc_ll_nav_layout)
                            .addView(iv)
                        return true
                    }

                })
            }
        }
    }
}
