/*
 * Fragment that shows a health list in a RecyclerView under a pull-to-refresh layout, tied to one
 * city. onCreate copies the city and scene values from the arguments into fields and then clears
 * the arguments. lazyFetchData replaces the city with CityLocationHelper's current one, builds the
 * views and the adapter, and loads content. refreshContent asks the adapter to refresh, then hides
 * the loading dialog and ends the refresh spinner. Visibility changes from setUserVisibleHint and
 * onPause are forwarded to the adapter, and a city change seen on becoming visible is pushed to
 * it. Views are looked up through a cache that onDestroyView clears.
 */
package com.obraren.keephealth

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xm.ark.base.common.ad.SceneAdPath
import com.obraren.keephealth.adapter.KeepHealthAdapter
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import unnamed.ActivityReporter
import unnamed.CityLocationHelper
import unnamed.EventTracker
import unnamed.StringDecoder

class KeepHealthFragment : LayoutBaseFragment() {


    companion object {

        /**
         * Bundle keys read in onCreate; callers must put their values under these same constants.
         */
        val ARG_CITY_ID: String = StringDecoder.decode("")
        val ARG_CITY_NAME: String = StringDecoder.decode("")
        val ARG_SCENE_SOURCE: String = StringDecoder.decode("")
        val ARG_SCENE_ENTRANCE: String = StringDecoder.decode("")
        val ARG_FLAG: String = StringDecoder.decode("")
        val ARG_INDEX: String = StringDecoder.decode("")
    }

    override fun getLayoutId(): Int {
        var keep_health_fragment: Int = R.layout.keep_health_fragment
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        return keep_health_fragment
    }

    fun initData() {
        // refreshContent hides this dialog as soon as adapter.refreshData returns. Because the
        // adapter is created in initView, initView must run first or the refresh skips the
        // adapter.
        showLoadingDialog()
        refreshContent()
    }

    fun initView() {

        setupRefreshLayout()
        // Reporting runs only when sceneEntrance is non-empty; the path pairs it with sceneSource.
        if (!StringUtils.isEmpty(sceneEntrance) && !StringUtils.isEmpty(sceneEntrance)) {
            var path = SceneAdPath(sceneEntrance, sceneSource)
            ActivityReporter.of(context).report(path.activityEntrance, path.activitySource)
        }

        var contentRecyclerView: RecyclerView? = findCachedView(R.id.content_recycler_view)
        contentRecyclerView?.let { recyclerView ->
            var layoutManager: LinearLayoutManager = LinearLayoutManager(recyclerView.context)
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            contentRecyclerView?.setLayoutManager(layoutManager)
            // Add adapter
            var keepHealthAdapter = KeepHealthAdapter(sceneEntrance, sceneSource, childFragmentManager, getActivity(), cityId, cityName)
            // Kept in a field so refreshContent and the visibility callbacks can reach it; before
            // this line their adapter calls do nothing.
            adapter = keepHealthAdapter
            contentRecyclerView?.setAdapter(adapter)

        }
    }

    fun setupRefreshLayout() {
        var refreshLayout: SmartRefreshLayout? = findCachedView(R.id.refreshLayout)
        refreshLayout?.let { smartRefreshLayout ->
            smartRefreshLayout.setEnableLoadMore(false)
            smartRefreshLayout.setOnRefreshListener {
                refreshContent()
            }
        }

    }


    fun refreshContent() {
        var message = KeepHealthFragment::class.java.simpleName + StringDecoder.decode("") + cityName + StringDecoder.decode("") + cityId
        adapter?.refreshData()

        // hide loading dialog
        hideLoadingDialog()

        // 关闭刷新
        var refreshLayout: SmartRefreshLayout? = findCachedView(R.id.refreshLayout)
        refreshLayout?.let { smartRefreshLayout ->
            smartRefreshLayout.finishRefresh()
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {

            // setUserVisibleHint can arrive before onCreate, so the city is re-read only once
            // isCreated is set.
            if (isCreated) {
                var id = cityId
                cityId = CityLocationHelper.getCityCode()
                cityName = CityLocationHelper.getDisplayCityName()
                // Kotlin's != on String? compares with equals, so the adapter is updated and the
                // list refreshed only when the city code actually changed. The event below is
                // tracked on every visible hint after creation.
                if (id != cityId) {
                    adapter?.updateCityId(cityId)

                    adapter?.updateCityName(cityName)

                    refreshContent()
                    adapter?.notifyDataSetChanged()
                }
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            }

            // Visibility is forwarded even before creation; with no adapter yet, the call does
            // nothing.
            adapter?.onPageVisible()
        } else {
            adapter?.onPageInvisible()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Set in onCreate and never reset.
     */
    var isCreated = false

    override fun lazyFetchData() {
        super.lazyFetchData()

        // The located city replaces any city passed in the arguments before the views are built.
        cityId = CityLocationHelper.getCityCode()
        cityName = CityLocationHelper.getDisplayCityName()
        initView()
        initData()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true

        var arguments = arguments
        arguments?.let { bundle ->
            var string = bundle.getString(ARG_CITY_ID)
            string?.let {
                cityId = it
            }
            var string1 = bundle.getString(ARG_CITY_NAME)
            string1?.let {
                cityName = it
            }
            var string2 = bundle.getString(ARG_SCENE_SOURCE)
            string2?.let {
                sceneSource = it
            }
            var string3 = bundle.getString(ARG_SCENE_ENTRANCE)
            string3?.let {
                sceneEntrance = it
            }

            var flag = bundle.getBoolean(ARG_FLAG)
            var index = bundle.getInt(ARG_INDEX)

            // 清除 arguments 中的参数
            setArguments(null)
        }
        for (i in 0 until 10) {
        }
    }

    override fun onPause() {
        super.onPause()
        // 页面不可见
        adapter?.onPageInvisible()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    var adapter: KeepHealthAdapter? = null
    var cityId: String? = null
    var cityName: String? = null
    var sceneEntrance: String? = null
    var sceneSource: String? = null
    val logTag: String = StringDecoder.decode("")

    /**
     * Maps a view id to the View found for it; entries are valid only for the current view
     * hierarchy.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Looks each id up once and caches hits. Misses are not cached and are retried on the next
     * call, and null is returned while the fragment has no view. The cast is unchecked, so asking
     * for the wrong type fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(i: Int): T? {
        var cached: View? = viewCache.get(i)
        if (cached == null) {
            cached = view?.findViewById(i)
            if (cached != null) {
                viewCache[i] = cached
            }
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return cached as T?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from a destroyed hierarchy from being returned after the view
        // is recreated.
        clearViewCache()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun clearViewCache() {
        viewCache.clear()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
