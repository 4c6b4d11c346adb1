/*
 * Shows one page of day weather in a vertical RecyclerView backed by DayWeatherAdapter. onCreate
 * reads the page index, city code and city name from the arguments and looks up a cached page
 * config; lazyFetchData then builds the list, starts observing selection events and hands the
 * config to the adapter. Visibility from setUserVisibleHint, onPause, onResume and the selection
 * events is passed to the adapter as page visible or invisible. Scroll offsets and paging pause or
 * resume go up only when the parent fragment is a Weather15DayFragment.
 */
package com.obraren.weather

import android.os.Bundle
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.adapter.DayWeatherAdapter
import com.obraren.weather.fragment.Weather15DayFragment
import com.obraren.weather.holder.MurphyNewsHolder
import com.obraren.weather.model.bean.PageConfigBean
import com.obraren.weather.view.FloatAdView

import unnamed.BusinessReportHelper
import unnamed.LiveEventHub
import unnamed.ObjectCache
import unnamed.StringDecoder

@Route(path = "/weather/DayWeatherFragment")
class DayWeatherFragment : LayoutBaseFragment() {

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("")
    }

    /**
     * Running vertical offset sent to the parent; it is reset when the list can no longer scroll
     * up.
     */
    private var scrollOffset = 0

    override fun getLayoutId(): Int {
        return R.layout.weather_day_fragment
    }

    private var cityCode: String? = null
    private var cityName: String? = null
    private var userVisible: Boolean = false
    private var adapter: DayWeatherAdapter? = null
    private var pageIndex = 0
    private var pageConfig: PageConfigBean? = null

    /**
     * initView must run first because it creates the adapter that the observer and initData use
     * through nullable calls, which do nothing while adapter is null.
     */
    override fun lazyFetchData() {
        initView()
        observeSelection()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusinessReportHelper.reportBusinessCall(StringDecoder.decode(""), "${DayWeatherFragment::class.java.simpleName}${StringDecoder.decode("")}")
        arguments?.apply {
            pageIndex = getInt(StringDecoder.decode(""))
            getString(StringDecoder.decode(""))?.apply {
                cityCode = this
            }
            getString(StringDecoder.decode(""))?.apply {
                cityName = this
            }
        }
        // The cache key is a fixed prefix followed by the index, so page 2 uses the prefix plus 2;
        // a missing or differently typed entry leaves pageConfig null.
        pageConfig = ObjectCache.get("${StringDecoder.decode("")}${pageIndex}") as? PageConfigBean
    }

    private fun observeSelection() {
        LiveEventHub.observe(
            StringDecoder.decode(""),
            this@DayWeatherFragment
        ) {
            // The adapter is shown only when the event matches the fixed key and this page is
            // user-visible; any other event hides it.
            if (StringDecoder.decode("") == it && userVisible) {
                adapter?.onPageVisible()
            } else {
                adapter?.onPageInvisible()
            }
        }
    }

    private fun initData() {
        adapter?.setPageConfig(pageConfig, pageIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Does nothing before the view exists or after it is destroyed.
     */
    fun scrollToTop() {
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.scrollToPosition(0)
    }

    private fun initView() {
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.apply {
            val layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            this.layoutManager = layoutManager
            // Inside this apply, adapter is the RecyclerView's; also stores the same instance in
            // the fragment's field.
            adapter = DayWeatherAdapter(cityCode, cityName, childFragmentManager, activity, null, null).also {
                this@DayWeatherFragment.adapter = it
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Each scroll state change is passed to the floating ad view, if the layout
                    // has one.
                    view?.findViewById<FloatAdView>(R.id.view_float_ad)?.apply {
                        onScrollStateChanged(newState, 1)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The reset happens before dy is added; scrolling down 12 and then 30 sends 12
                    // and then 42.
                    if (!recyclerView.canScrollVertically(-1)) {
                        this@DayWeatherFragment.scrollOffset = 0
                    }
                    this@DayWeatherFragment.scrollOffset = this@DayWeatherFragment.scrollOffset + dy
                    dispatchScrollToParent(this@DayWeatherFragment.scrollOffset)
                }
            })
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    val recyclerViewLayoutManager =
                        view?.findViewById<RecyclerView>(R.id.content_recycler_view)!!.layoutManager
                    // For itemCount 5, lastPosition is 4; with an empty list it is -1, no view is
                    // found and the parent pager resumes.
                    val layoutInterceptManager = recyclerViewLayoutManager as? LinearLayoutManager ?: return false
                    val lastPosition = layoutInterceptManager.itemCount - 1
                    // 最后一项为MurphyNewsHolder且完全可见时，由它决定是否禁止父级拦截触摸事件
                    layoutInterceptManager.findViewByPosition(lastPosition)?.let {
                        val findViewHolder = rv.getChildViewHolder(it)
                        // Other holder types leave paging unchanged.
                        when (findViewHolder) {
                            is MurphyNewsHolder -> {
                                val interceptTouch = layoutInterceptManager.findLastCompletelyVisibleItemPosition() == lastPosition

                                if (interceptTouch) {
                                    rv.requestDisallowInterceptTouchEvent(findViewHolder.shouldConsumeTouch(e.rawX, e.rawY))
                                    pauseParentPager()
                                } else {
                                    resumeParentPager()
                                }
                            }
                        }
                    } ?: resumeParentPager()

                    // Returning false keeps the gesture with normal RecyclerView handling, so
                    // onTouchEvent is never called.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }

            })
        }
    }

    /**
     * Keeps userVisible in step with the hint so that later selection events see it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.userVisible = isVisibleToUser
        if (isVisibleToUser) {
            adapter?.onPageVisible()
        } else {
            adapter?.onPageInvisible()
        }
    }


    /**
     * Forces the page invisible on pause; onResume works out visibility again from
     * userVisibleHint.
     */
    override fun onPause() {
        super.onPause()
        adapter?.onPageInvisible()
        userVisible = false
    }

    override fun onResume() {
        super.onResume()
        userVisible = userVisibleHint
        if (userVisible) {
            adapter?.onPageVisible()
        }
    }

    private fun pauseParentPager() {
        (parentFragment as? Weather15DayFragment)?.apply {
            pausePaging()
        }
    }

    private fun resumeParentPager() {
        (parentFragment as? Weather15DayFragment)?.apply {
            resumePaging()
        }
    }

    /**
     * Forwards the accumulated offset, not the dy of a single scroll event.
     */
    private fun dispatchScrollToParent(offset: Int) {
        (parentFragment as? Weather15DayFragment)?.apply {
            onChildScrolled(offset)
        }
    }

}
