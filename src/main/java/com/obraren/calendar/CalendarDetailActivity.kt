/*
 * Shows the almanac details for one selected day. It reads the date and tracking ids, asks
 * CalendarDetailViewModel for a LunarInfo, and draws each LunarInfo the view model emits into text
 * views, a horizontal time-luck list and the bar title. The user changes the day with the arrow
 * buttons, the back-to-today button or a wheel date picker opened from the title. Each of these
 * paths rewrites selectedDate and calls fetchLundarInfo, and the LiveData observer redraws the
 * page. Banner ads go into the children of ll_ad_layout and one extra container unless
 * AdStateChecker reports ads disabled, and every view lookup goes through a memoizing cache.
 */
package com.obraren.calendar

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdPath
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.calendar.view.TimePickerBuilder
import com.obraren.calendar.view.TimePickerView
import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.calendar.viewmodel.LunarInfo
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.ViewModelFactory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmField

import org.joda.time.LocalDate

import unnamed.ActivityReporter
import unnamed.AdCallback
import unnamed.CalendarUtils
import unnamed.AdStateChecker
import unnamed.StringDecoder
import unnamed.TimeSelectListener

@Route(path = "/calendar/CalendarDetailActivity")
class CalendarDetailActivity : BaseLoadingActivity(), View.OnClickListener {
    /**
     * The day being shown; every rendered value comes from it. onCreate replaces the injected
     * value with the intent extra, and it is later reassigned by onClick, resetToToday and the
     * picker callback.
     */
    @JvmField
    @Autowired
    var selectedDate: Date? = null

    @JvmField
    @Autowired
    var calendarType = 0

    /**
     * Overwritten from the intent in onCreate. It is sent with activityEntrance to
     * ActivityReporter and is put into the SceneAdPath of every banner request.
     */
    @JvmField
    @Autowired(name = "activityId")
    var activityId: String? = null

    /**
     * Holds the picker built on the latest title tap. The listeners inside the picker layout reach
     * it through this field to switch lunar mode, return data and dismiss.
     */
    var timePicker: TimePickerView? = null

    /**
     * Set in onCreate before observeViewModel runs. It comes from the activity-scoped
     * ViewModelProviders store, so the same instance survives configuration changes.
     */
    var viewModel: CalendarDetailViewModel? = null
    @JvmField
    @Autowired(name = "activityEntrance")
    var activityEntrance: String? = null

    @JvmField
    @Autowired
    var cardPosition = 0

    @JvmField
    @Autowired(name = "moduleId")
    var moduleId: String? = null

    /**
     * Created in setupShichenList, which runs before observeViewModel, so the first emitted
     * LunarInfo already has an adapter to receive timeLuck.
     */
    var timeLuckAdapter: TimeLuckAdapter? = null

    @JvmField
    @Autowired
    var luckPosition = 0

    /**
     * 86,400,000 ms. shiftDate adds this fixed span rather than a calendar day, so the time of day
     * carries over, for example 10 Mar 12:00 becomes 11 Mar 12:00.
     */
    private val oneDayMillis = (1000 * 60 * 60 * 24).toLong()

    @JvmField
    @Autowired(name = "pageId")
    var pageId: String? = null

    /**
     * Keyed by view id. Only non-null results are stored, so an id that is not found is looked up
     * again on the next call.
     */
    private val viewCache: MutableMap<Int?, View?> = LinkedHashMap()

    /**
     * Updated by the picker's wheel listener. While it is false, the solar and lunar toggles and
     * the confirm button do nothing, so the picker cannot return a date past the threshold.
     */
    private var isDateValid = true
    /**
     * Chooses between the red and blue drawables and colours for the picker buttons and the arrow
     * tints. It starts false.
     */
    private var isRedTone = false
    /**
     * The full-date string of today. onLunarInfoChanged compares it with selectedDate's string to
     * decide whether the back-to-today button shows. Only onCreate and resetToToday refresh it.
     */
    private var todayString: String? = null
    /**
     * setContentView must run before any findCachedView call. Injection runs before the intent
     * reads so the extras win. todayString and the adapter must exist before observeViewModel
     * starts the first fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_detail)
        viewModel = getViewModel(this)
        ARouter.getInstance().inject(this)
        // These extras are read directly and replace the values ARouter injected. A missing date
        // extra makes the cast to Date throw.
        selectedDate = intent.getSerializableExtra(StringDecoder.decode("")) as Date
        pageId = intent.getStringExtra(StringDecoder.decode(""))
        moduleId = intent.getStringExtra(StringDecoder.decode(""))
        activityId = intent.getStringExtra(StringDecoder.decode(""))
        activityEntrance=intent.getStringExtra(StringDecoder.decode(""))
        todayString = formatFullDate(Date(System.currentTimeMillis()))
        setupActionBar()
        setupShichenList()
        observeViewModel()
        // The four ids are matched to ll_ad_layout's children by index: child i uses id i. With
        // three children, only the first three ids are used, but a fifth child would index past
        // the list.
        val bannerIdList: MutableList<String> = ArrayList()
        bannerIdList.add(StringDecoder.decode(""))
        bannerIdList.add(StringDecoder.decode(""))
        bannerIdList.add(StringDecoder.decode(""))
        bannerIdList.add(StringDecoder.decode(""))
        // Used only for fl_ad05_container, which sits outside ll_ad_layout.
        val bannerIdAfter=StringDecoder.decode("")
        // An id that decodes to an empty string is not filtered here; loadBannerAd returns early
        // for it and leaves that slot empty.
        if (!AdStateChecker.isAdDisabled() && bannerIdList.size > 0) {
            for (i in 0 until (findCachedView(R.id.ll_ad_layout) as LinearLayout).childCount) {
                val adContainer = (findCachedView(R.id.ll_ad_layout) as LinearLayout).getChildAt(i)
                        ?: throw NullPointerException(StringDecoder.decode(""))
                loadBannerAd(adContainer as ViewGroup, bannerIdList[i])
            }
            // The after-content container gets its own request, independent of the loop above.
            loadBannerAd(findCachedView(R.id.fl_ad05_container) as FrameLayout, bannerIdAfter)
        }
        // Reports the visit only when an entrance is known; activityId may still be null.
        if (!StringUtils.isEmpty(activityEntrance) && !StringUtils.isEmpty(activityEntrance)) {
            val reporter = ActivityReporter.getInstance(this)
            reporter.report(activityEntrance, activityId)
        }
        // Listeners are bound last, so a tap can only reach onClick once the action bar, list and
        // observer are in place.
        bindClickListeners()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Every branch only updates selectedDate or finishes. The single fetchLundarInfo at the end
     * runs for every click, including after finish(), and the page is redrawn later through the
     * observer.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.iv_arrow_left) {
            //切换到前一天
            selectedDate = shiftDate(-oneDayMillis)
        } else if (view.id == R.id.iv_arrow_right) {
            //切换到后一天
            selectedDate = shiftDate(oneDayMillis)
        } else if (view.id == R.id.back_button) {
            finish()
        } else if (view.id == R.id.iv_action) {
            //跳回今日
            resetToToday()
        }
        // The result is not drawn here. The LiveData observer set in observeViewModel calls
        // onLunarInfoChanged when the view model emits.
        viewModel?.fetchLundarInfo(selectedDate)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    //重置到今天
    private fun resetToToday() {
        // todayString is refreshed together with selectedDate, so the next onLunarInfoChanged sees
        // them as equal and hides the back-to-today button.
        val date = Date(System.currentTimeMillis())
        todayString = formatFullDate(date)
        selectedDate = date
        // When reached from onClick, onClick also calls fetchLundarInfo after this returns.
        viewModel?.fetchLundarInfo(selectedDate)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * 显示选择器
     */
    private fun showTimePicker() {
        // The picker opens on the current selectedDate. The range runs from 1 Jan 1901 to 31 Dec
        // 2099. The indexed set is Calendar.set(year, month, day) with zero-based months, so 0 is
        // January and 11 is December, and the time-of-day fields are left as they are.
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.time = selectedDate
        val startDate = Calendar.getInstance()
        startDate[1901, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2099, 11] = 31
        //时间选择器
        timePicker = TimePickerBuilder(this, { date, v ->
                    selectedDate = date
                    // This select callback fires from returnData, which only the confirm button
                    // calls. It writes the picked date back and triggers the refresh.
                    viewModel?.fetchLundarInfo(date)
                    LogUtils.d(StringDecoder.decode(""), formatFullDate(date))
                })
                .setTimeSelectChangeListener(object : TimeSelectListener {
                    override fun onTimeSelectChanged(date: Date) {
                        // Runs as the wheels move. The date's epoch millis are compared with a
                        // threshold parsed from a decoded string, and any date beyond it clears
                        // isDateValid, which disables the toggles and the confirm button.
                        if (date.time > StringDecoder.decode("").toLong()) {
                            isDateValid = false
                            LogUtils.d(StringDecoder.decode(""), formatFullDate(date))
                        } else {
                            isDateValid = true
                        }
                        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    }
                })
                .setDate(selectedCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_timepick) { v ->
                            val tvSolar = v.findViewById<TextView>(R.id.tv_solor)
                            // The initial styling shows solar as selected: the left half is solid
                            // and the right half is stroked, in the tone chosen by isRedTone.
                            val tvLunar = v.findViewById<TextView>(R.id.tv_lunar)
                            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                            tvConfirm.setTextColor(if (isRedTone) ContextCompat.getColor(applicationContext, R.color.red_tone_text_color) else ContextCompat.getColor(applicationContext, R.color.blue_tone_text_color))
                            tvSolar.setBackgroundResource(if (isRedTone) R.drawable.corner_100_left_half_solid_ffd03f3f else R.drawable.corner_100_left_half_solid_ff3a9bf6)
                            tvLunar.setBackgroundResource(if (isRedTone) R.drawable.corner_100_right_half_stoke_ffd03f3f else R.drawable.corner_100_right_half_stoke_ff3a9bf6)
                            tvSolar.setOnClickListener { v ->
                                if (isDateValid) {
                                    // The solar tab makes the left half solid and the right half
                                    // stroked, then switches the picker to solar wheels. While the
                                    // date is invalid it changes nothing, but the click is still
                                    // tracked.
                                    tvSolar.setBackgroundResource(if (isRedTone) R.drawable.corner_100_left_half_solid_ffd03f3f else R.drawable.corner_100_left_half_solid_ff3a9bf6)
                                    tvLunar.setBackgroundResource(if (isRedTone) R.drawable.corner_100_right_half_stoke_ffd03f3f else R.drawable.corner_100_right_half_stoke_ff3a9bf6)
                                    tvSolar.setTextColor(Color.parseColor(StringDecoder.decode("")))
                                    tvLunar.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_tone_color))
                                    timePicker?.setLunarCalendar(false)
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    println("i am a java")
                                }
                            }
                            tvLunar.setOnClickListener{ v ->
                                if (isDateValid) {
                                    // This mirrors the solar tab: the left half is stroked, the
                                    // right half is solid, and the wheels switch to lunar.
                                    tvSolar.setBackgroundResource(if (isRedTone) R.drawable.corner_100_left_half_stroke_ffd03f3f else R.drawable.corner_100_left_half_stroke_ff3a9bf6)
                                    tvLunar.setBackgroundResource(if (isRedTone) R.drawable.corner_100_right_half_solid_ffd03f3f else R.drawable.corner_100_right_half_solid_ff3a9bf6)
                                    tvSolar.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_tone_color))
                                    tvLunar.setTextColor(Color.parseColor(StringDecoder.decode("")))
                                    timePicker?.setLunarCalendar(true)
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    println("i am a java")
                                }
                            }
                            tvCancel.setOnClickListener{ v ->
                                timePicker?.dismiss()
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    println("i am a java")
                                }
                            }
                            tvConfirm.setOnClickListener{ v ->
                                if (isDateValid) {
                                    // returnData fires the select callback above, which updates
                                    // selectedDate and fetches, before the picker is dismissed.
                                    // While the date is invalid, the picker stays open.
                                    timePicker?.returnData()
                                    timePicker?.dismiss()
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                for (i in 0 until 10) {
                                }
                            }
                            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                println("code to eat roast chicken")
                            }
                        }

                .setDecorView(window.decorView.findViewById(android.R.id.content) as ViewGroup)
                .setLineSpacingMultiplier(1.8f)
                .setBgColor(Color.parseColor(StringDecoder.decode("")))
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCenterLabel(false)
                .build()
        // A new picker is built on every title tap. The field always points at the latest one,
        // which the layout listeners use.
        timePicker?.show()
    }

    // 用新的黄历信息刷新页面
    private fun onLunarInfoChanged(info: LunarInfo) {
        //Detemine visible state of "Back Today" button according to current date and today
        val isToday = formatFullDate(selectedDate) == todayString
        if (!isToday) {
            (findCachedView(R.id.iv_action) as ImageView).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.iv_action) as ImageView).visibility = View.GONE
        }
        // The time-luck list is replaced with the new data; the remaining fields are plain text
        // copies from info.
        timeLuckAdapter?.setData(info.timeLuck)
        (findCachedView(R.id.tv_wuxing) as TextView).text = info.wuxing
        (findCachedView(R.id.tv_chongsha) as TextView).text = info.chongsha
        (findCachedView(R.id.tv_tianshen) as TextView).text = info.tianShen
        (findCachedView(R.id.tv_zhixing) as TextView).text = info.zhishen
        (findCachedView(R.id.tv_jishen) as TextView).text = info.jishen
        (findCachedView(R.id.tv_xiongshen) as TextView).text = info.xiongshen
        (findCachedView(R.id.tv_taishen) as TextView).text = info.taishen
        (findCachedView(R.id.tv_ershibaxingxiu) as TextView).text = info.xingxiu
        (findCachedView(R.id.tv_baiji) as TextView).text = info.baiji
        (findCachedView(R.id.tv_dayji) as TextView).text = info.dayji
        (findCachedView(R.id.tv_yi) as TextView).text = info.dayyi
        (findCachedView(R.id.tv_bar_title) as TextView).text = formatTitleDate(selectedDate)
        (findCachedView(R.id.tv_lunar_ymd) as TextView).text = info.lunarYmdStr
        val selectedDateLocal = LocalDate(selectedDate)
        (findCachedView(R.id.tv_date) as CustomFontTextView).text = CalendarUtils.lunarOf(selectedDate).yearText() + "" + CalendarUtils.lunarOf(selectedDate).dayText()
        for (i in 0 until 10) {
        }
    }

    /**
     * The padding step runs first so the bar is taller before its contents are styled. Tapping the
     * title opens the date picker.
     */
    private fun setupActionBar() {
        //加上状态栏的高度
        adjustActionBarPadding()
        (findCachedView(R.id.tv_bar_title) as TextView).text = formatTitleDate(selectedDate)
        (findCachedView(R.id.tv_bar_title) as TextView).setTextColor(Color.WHITE)
        (findCachedView(R.id.back_button) as ImageView).visibility = View.VISIBLE
        // The bar background uses the red tone colour whatever isRedTone holds.
        findCachedView(R.id.actionbar)!!.setBackgroundColor(ContextCompat.getColor(this, R.color.red_tone_color))
        (findCachedView(R.id.tv_bar_title) as TextView).setOnClickListener{ v ->
            showTimePicker()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        setTitleDrawable()
    }

    //设置下拉按钮
    private fun setTitleDrawable() {
        val drawable = resources.getDrawable(R.drawable.ic_downopen)
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing unless
        // bounds are set, so the bounds are set to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        (findCachedView(R.id.tv_bar_title) as TextView).setCompoundDrawables(null, null, drawable, null)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun formatTitleDate(date: Date?): String {
        // A new SimpleDateFormat is created on every call, using the default locale and time zone.
        val formatted = SimpleDateFormat(StringDecoder.decode("")).format(date)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return formatted
    }

    /**
     * The debug log records the raw millis (or null) before formatting. The resulting string is
     * the same-day key that todayString is compared with.
     */
    private fun formatFullDate(date: Date?): String {
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + (if (date == null) null else date.time))
        val formatted = SimpleDateFormat(StringDecoder.decode("")).format(date)
        for (i in 0 until 10) {
        }
        return formatted
    }

    private fun setupShichenList() {
        timeLuckAdapter = TimeLuckAdapter()
        val layoutManager = LinearLayoutManager(this)
        // The adapter shows its items in one horizontal scrolling row. The arrow tint follows
        // isRedTone, the same choice the picker buttons use.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        (findCachedView(R.id.rv_shichen) as RecyclerView).layoutManager = layoutManager
        (findCachedView(R.id.rv_shichen) as RecyclerView).adapter = timeLuckAdapter
        if (isRedTone) {
            (findCachedView(R.id.iv_arrow_left) as ImageView).setColorFilter(ContextCompat.getColor(applicationContext, R.color.red_tone_color))
            (findCachedView(R.id.iv_arrow_right) as ImageView).setColorFilter(ContextCompat.getColor(applicationContext, R.color.red_tone_color))
        } else {
            (findCachedView(R.id.iv_arrow_left) as ImageView).setColorFilter(ContextCompat.getColor(applicationContext, R.color.blue_tone_color))
            (findCachedView(R.id.iv_arrow_right) as ImageView).setColorFilter(ContextCompat.getColor(applicationContext, R.color.blue_tone_color))
        }
    }

    //加在UI控件之间的广告
    private fun loadBannerAd(adContainer: ViewGroup?, adsConfigId: String?) {
        // A null container or an empty id skips the request, so a bad id only leaves its slot
        // blank.
        if (adContainer == null || TextUtils.isEmpty(adsConfigId)) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        //创建请求adWorker的参数类
        val params = AdWorkerParams()
        // The ad is shown inside the given container. The scene path tags the request with the
        // entrance and activity id that ActivityReporter also receives.
        params.setBannerContainer(adContainer)
        val scenePath = SceneAdPath(activityEntrance,activityId)
        val sceneAdRequest = SceneAdRequest(adsConfigId, scenePath)
        val adWorker = AdWorker(this, sceneAdRequest, params)
        // The callback is attached before the final ooOO00oO call on the worker. Only onAdLoaded
        // acts, passing this activity to oOOO0OoO.
        adWorker.oOoo00oO(object : AdCallback() {
            override fun onAdLoaded() {
                adWorker.oOOO0OoO(this@CalendarDetailActivity)
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onAdClicked() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onAdShowFailed() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onAdFailed(message: String) {
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        })
        adWorker.ooOO00oO()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun observeViewModel() {
        // The observer is tied to this activity's lifecycle, so it stops after destroy, and null
        // emissions are ignored.
        viewModel?.getLundarInfoLiveData()?.observe(this, Observer<LunarInfo?> { info ->
            if (info != null) {
                onLunarInfoChanged(info)
            }
        })
        // The first fetch is issued only after the observer is attached, so its result is drawn.
        viewModel?.fetchLundarInfo(selectedDate)
    }

    private fun bindClickListeners() {
        (findCachedView(R.id.iv_arrow_left) as ImageView).setOnClickListener(this)
        (findCachedView(R.id.iv_arrow_right) as ImageView).setOnClickListener(this)
        (findCachedView(R.id.back_button) as ImageView).setOnClickListener(this)
        (findCachedView(R.id.iv_action) as ImageView).setOnClickListener(this)
    }

    private fun adjustActionBarPadding() {
        // The bar grows by the status bar height and takes the same top padding, so its contents
        // sit below the status bar. For example, a 150 px bar with a 72 px status bar becomes 222
        // px with 72 px of top padding. This assumes the height is an explicit pixel value, since
        // MATCH_PARENT and WRAP_CONTENT are negative constants.
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val layoutParams = findCachedView(R.id.actionbar)!!.layoutParams
        layoutParams.height += statusBarHeight
        findCachedView(R.id.actionbar)!!.setPadding(0, statusBarHeight, 0, 0)
        findCachedView(R.id.actionbar)!!.layoutParams = layoutParams
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private fun shiftDate(timeOffsetMillis: Long): Date? {
        // The shift works on a copy because Date is mutable and the current instance has already
        // been passed to the view model.
        val ret = if (selectedDate != null) Date(selectedDate!!.time) else null
        if (ret == null) {
            // 没有选中日期时直接返回当前时间
            val now = Date()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return now
        }
        ret.time = ret.time + timeOffsetMillis
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return ret
    }

    private fun findCachedView(viewId: Int): View? {
        // The first call for an id does findViewById and stores the result; later calls return the
        // stored view without walking the hierarchy.
        var ret = viewCache[viewId]
        if (ret == null) {
            ret = findViewById(viewId)
            if (ret != null) viewCache[viewId] = ret
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return ret
    }

    companion object {
        fun getViewModel(activity: FragmentActivity): CalendarDetailViewModel {
            // The factory builds the view model with the application. ViewModelProviders keys it
            // by class within the activity's store, so repeated calls return the same instance.
            val viewModel = ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.application))[CalendarDetailViewModel::class.java]
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return viewModel
        }
    }


}
