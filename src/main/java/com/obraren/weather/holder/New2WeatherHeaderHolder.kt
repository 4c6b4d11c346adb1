/*
 * Drives the weather home page header row: it finds its views once at construction, then receives
 * content through separate bind calls for real-time conditions, warning banners and the voice
 * broadcast button. bindRealTime stores the city code and name that the navigation routes and
 * voice requests read when the user taps, so it should run before those taps. Warnings fill a
 * horizontal RecyclerView whose inner adapter opens a routed dialog fragment, passing the whole
 * list and the tapped index. The voice button checks availability and media volume, registers a
 * listener that swaps the idle and playing animations, then fetches text and plays it.
 */
package com.obraren.weather.holder

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.Forecast24HourBean
import com.obraren.weather.model.bean.RealTimeBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import unnamed.AqiUtils
import unnamed.EventStatistics
import unnamed.HandlerUtils
import unnamed.MessageBus
import unnamed.StatisticsTracker
import unnamed.StringDecoder
import unnamed.TabChangeEvent
import unnamed.UserActionRecorder
import unnamed.AnimationUtils
import unnamed.AdLoader2
import unnamed.WeatherUtils

/**
 * 天气首页头部布局
 */
class New2WeatherHeaderHolder(itemView: View, private var fragmentManager: FragmentManager, private var context: Context) : BaseHolder(itemView) {
    /**
     * Idle animation, playing animation and low-volume hint, captured in initViews and toggled by
     * the voice listener callbacks.
     */
    private var defaultVoiceView: LottieAnimationView? = null
    private var voicePlayingView: LottieAnimationView? = null
    private var voiceDownText : TextView? = null
    /**
     * Recomputed on every voice tap; true when media volume is 3 or less, which makes onStart show
     * the low-volume hint.
     */
    private var muted: Boolean = false

    /**
     * Start empty, so a route opened before bindRealTime runs carries empty strings.
     */
    private var cityCode: String = ""
    private var cityName: String = ""
    private var areaName: String = ""

    /**
     * Warning banner adapter: one inflated item per EarlyWarningBean, each tapping through to the
     * warning dialog.
     */
    private val warningAdapter = object : BaseRecycleViewAdapter<EarlyWarningBean>() {

        // Overwritten by every createItemViewHolder call, so it refers to the last holder created,
        // not to any particular position.
        private var currentHolder : DialogHelper.ViewHolder? = null;

        // Kept apart from the adapter items because the dialog bundle needs an ArrayList; while it
        // is null, taps open nothing.
        private var warningList: ArrayList<EarlyWarningBean>? = null



        // Ids equal positions, so an item's id changes when items are inserted or removed before
        // it.
        override fun getItemStableId(position: Int): Long {
            return position.toLong()
        }

        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_warning_banner, parent, false)
            val viewHolder = DialogHelper.ViewHolder(view)
            currentHolder = viewHolder
            return viewHolder
        }

        override fun bindItemView(holder: RecyclerView.ViewHolder, position: Int) {
            // Skips binding when the adapter has no item list or the element at this position is
            // null.
            val item = getItems()?.get(position) ?: return

            // Background follows the warning level and the icon follows the warning name, both
            // derived from the same item code.
            val signRes =
                WeatherUtils.getWarningBackground(WeatherUtils.getWarningLevel(item.code));
            val iconSignRes = WeatherUtils.getWarningIcon(WeatherUtils.getWarningName(item.code));
            holder.itemView.findViewById<ImageView>(R.id.iv_weather_warning).setImageResource(
                iconSignRes
            )
            // Names longer than 3 characters are shown as they are; shorter ones get a decoded
            // suffix, e.g. a 2-character name is suffixed while a 4-character one is not.
            if (WeatherUtils.getWarningName(item.code).length>3){
                //全称展示
                holder.itemView.findViewById<TextView>(R.id.tv_weatherWarning).setText(
                    WeatherUtils.getWarningName(
                        item.code
                    )
                )
            }else{
                holder.itemView.findViewById<TextView>(R.id.tv_weatherWarning).setText(
                    WeatherUtils.getWarningName(
                        item.code
                    )+StringDecoder.decode("")
                )
            }

            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning)
                .setBackgroundResource(
                    signRes
                )
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning).visibility =
                View.VISIBLE;
            // The listener captures the position at bind time; rebinding the view replaces it with
            // one for the new position.
            holder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning)
                .setOnClickListener {
                    onItemClick(position,it)
                }

        }

        private fun onItemClick(position: Int, view: View) {
            openWarningDialog(position)

        }

        // Sends the full warning list plus the tapped index, so the dialog can start at the tapped
        // warning; the navigation result is cast to DialogFragment, so the route must resolve to a
        // dialog fragment.
        private fun openWarningDialog(position: Int) {
            if (warningList == null) return
            if (fragmentManager == null) return

            val bundle = Bundle()
            bundle.putParcelableArrayList(StringDecoder.decode(""), warningList)
            (ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withBundle(StringDecoder.decode(""), bundle)
                .withInt(StringDecoder.decode(""), position)
                .navigation() as DialogFragment)
                .show(fragmentManager, "")
            // Recorded only after the dialog has been shown.
            EventStatistics.onEvent(StringDecoder.decode(""))
        }

        override fun setData(data: List<EarlyWarningBean>) {
            super.setData(data)
            // The as? cast yields null for any List that is not an ArrayList; bindWarnings passes
            // emptyList() for empty input, so warningList becomes null there.
            warningList = data as? ArrayList<EarlyWarningBean>
        }
    }


    /**
     * Views are looked up and click streams subscribed once per holder, not on each bind.
     */
    init {
        initViews()
        setupClicks()

    }


    /**
     * throttleFirst lets only the first click in each 2-second window through, so a quick double
     * tap on the temperature opens one page and logs one event.
     */
    @SuppressLint("CheckResult")
    private fun setupClicks() {
        // 使用RxJava限流
        RxView.clicks(itemView.findViewById<MediumTextView>(R.id.tv_temperature))
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 跳转到详情
                navigateToWeather()
                EventStatistics.onEvent(StringDecoder.decode(""))
                StatisticsTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

        // Same 2-second throttle for the air-quality panel, which routes to a separate detail
        // page.
        RxView.clicks(itemView.findViewById<ConstraintLayout>(R.id.cl_air))
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 跳转到详情
                navigateToWeatherDetail()
                EventStatistics.onEvent(StringDecoder.decode(""))
            }


    }

    /**
     * Both routes read cityCode and cityName at tap time, so they follow the latest bindRealTime
     * call.
     */
    private fun navigateToWeather() {
        ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), cityName)
            .navigation()
    }
    private fun navigateToWeatherDetail() {
        ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), cityName)
            .navigation()
    }

    /**
     * 发送切换事件并记录
     */
    private fun postTabChange(type: Int) {
        // Type 1 posts tab event 1001 and type 2 posts 1002; any other type posts nothing, but the
        // action is still recorded with 84.
        if (type == 1) {
            EventBus.getDefault().post(TabChangeEvent(1001))
        }
        if (type == 2) {
            EventBus.getDefault().post(TabChangeEvent(1002))
        }
        UserActionRecorder.record(84)
    }

    @SuppressLint("SetTextI18n", "NewApi", "CheckResult")
    private fun initViews() {
        // 获取语音按钮视图
        defaultVoiceView = itemView.findViewById(R.id.lottie_voice_default)
        voicePlayingView = itemView.findViewById(R.id.lottie_voice_playing)
        voiceDownText=itemView.findViewById(R.id.tv_voice_down)

        itemView.findViewById<MediumTextView>(R.id.tv_temperature)?.let { temperatureTextView ->
            WeatherUtils.applyTextStyle(itemView.context, temperatureTextView)

            WeatherUtils.applyTextStyle(itemView.context, temperatureTextView)


            // letterSpacing exists only from API 21, so the tighter spacing is skipped on older
            // devices.
            if (Build.VERSION.SDK_INT >= 21) {
                temperatureTextView.letterSpacing = -0.05f
            }
        }

        // 云图点击
        itemView.findViewById<TextView>(R.id.tv_cloud_atlas)
            .setOnClickListener {
                // Opens the cloud-atlas page first, then reports the click.
                openCloudAtlas()
                StatisticsTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            }

    }

    @SuppressLint("CheckResult")
    override fun bindData(data: Any?, type: String) {
        // Only the base binding runs; header content arrives through the dedicated bind methods.
        super.bindData(data, type)

    }


    /**
     * 打开云图页面
     */
    private fun openCloudAtlas() {
        // Posts null on a Boolean MessageBus channel, then routes with code, name and areaName as
        // extras.
        MessageBus.getInstance().channel<Boolean>(StringDecoder.decode("")).postValue(null)

        ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), cityName)
            .withString(StringDecoder.decode(""), areaName)
            .navigation()
    }
    /**
     * Null or empty data clears the adapter and returns before the RecyclerView is touched;
     * otherwise a new horizontal LinearLayoutManager and the adapter are attached on every call
     * before the data is set.
     */
    fun bindWarnings(manager: FragmentManager?, data: List<EarlyWarningBean>?) {
        if (data == null || data.size == 0) {
            warningAdapter.setData(emptyList())
            return
        }
        val bannerWarning=itemView.findViewById<RecyclerView>(R.id.bannerwarning)
        bannerWarning?.run {
            val layoutManager = LinearLayoutManager(itemView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            setLayoutManager(layoutManager)
            adapter = warningAdapter
        }
        warningAdapter.setData(data)

    }
    /**
     * 绑定实时天气数据
     */
    fun bindRealTime(data: RealTimeBean?, cityCode: String, cityName: String) {
        // City fields are stored before the null check, so taps use the new city even when data is
        // null and the views keep old values.
        this.cityCode = cityCode
        this.cityName = cityName
        if (data == null) return


        // 设置温度

        itemView.findViewById<MediumTextView>(R.id.tv_temperature)?.text = data.temperature.toString()

        // 设置天气状况文字
        itemView.findViewById<TextView>(R.id.tv_weather_description)?.text = data.skycon.toString()


        // 设置空气质量
        if (!data.aqiList.isEmpty()) {

            // Shown only when aqiList is non-empty; the text is the level label directly followed
            // by the number, e.g. aqi 85 gives AqiUtils' label for 85 followed by 85.
            itemView.findViewById<TextView>(R.id.tv_air_quality).text =
                AqiUtils.getAqiLevel(data.aqi) + data.aqi


            WeatherUtils.bindAirQualityView(
                itemView.findViewById<View>(R.id.view_air_quality),
                data.aqi,
                true
            )
        }

    }

    fun bindForecast(data: List<Forecast24HourBean>?) {

    }
    /**
     * 初始化语音操作布局
     */
    fun initVoiceView() {

        AnimationUtils.getInstance()
        // The idle animation starts immediately; the tap handler switches to the playing animation
        // once playback begins.
        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default)
            .setAnimation(StringDecoder.decode(""))
        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).playAnimation()
        itemView.findViewById<TextView>(R.id.tv_voice_text)
            .setOnClickListener {
                // When playback is unavailable, a toast is the only effect: no listener, request
                // or tracking.
                if (!AnimationUtils.getInstance().isAvailable()) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    return@setOnClickListener
                }

                val audioManager =
                    itemView.context.getSystemService(StringDecoder.decode("")) as AudioManager

                // Volume 0 and volumes 1 to 3 show different toasts and set muted; above 3 clears
                // it, e.g. volume 2 gives the second toast and the hint shows on start.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    muted = true
                } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 3) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    muted = true
                } else {
                    muted = false
                }
                // The listener is registered for this city before text is requested, so it is in
                // place when play is called; each callback moves to the UI thread via HandlerUtils
                // before touching views.
                AnimationUtils.getInstance()
                    .prepare(
                        cityCode, object : AnimationUtils.VoiceListener {
                            override fun onStart() {
                                HandlerUtils.runOnUiThread {
                                    if (defaultVoiceView?.isAnimating!!) defaultVoiceView?.cancelAnimation()
                                    if (muted) voiceDownText?.visibility=View.VISIBLE
                                    defaultVoiceView?.visibility = View.GONE
                                    voicePlayingView?.visibility = View.VISIBLE
                                    voicePlayingView?.setAnimation(StringDecoder.decode(""))
                                    voicePlayingView?.playAnimation()
                                }
                            }

                            // Restores the idle state: hides the playing animation and hint, then
                            // restarts and shows the idle animation.
                            override fun onStop() {
                                HandlerUtils.runOnUiThread {
                                    itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing).visibility =
                                        View.GONE
                                    itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing)
                                        .cancelAnimation()
                                    itemView.findViewById<TextView>(R.id.tv_voice_down).visibility =
                                        View.GONE
                                    itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default)
                                        .playAnimation()
                                    itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).visibility =
                                        View.VISIBLE
                                }

                            }

                            // Errors restore the same idle state as onStop.
                            override fun onError() {
                                HandlerUtils.runOnUiThread {
                                    voicePlayingView?.visibility = View.GONE
                                    voicePlayingView?.cancelAnimation()
                                    voiceDownText?.visibility=View.GONE
                                    defaultVoiceView?.playAnimation()
                                    defaultVoiceView?.visibility = View.VISIBLE
                                }
                            }
                        }
                    )
                // Success plays the returned text; failure plays a decoded prefix followed by the
                // app name, so a failed request still produces speech.
                AdLoader2.getInstance().requestVoiceText(
                    cityName,
                    null,
                    null,
                    object : IResponse<String?> {
                        override fun onFailure(code: String, msg: String) {
                            AnimationUtils.getInstance()
                                .play(cityCode, StringDecoder.decode("") + itemView.context.resources.getString(R.string.app_name))
                        }

                        override fun onSuccess(s: String?) {
                            AnimationUtils.getInstance().play(cityCode, s)
                        }
                    }
                )
                // Runs right after the asynchronous request is issued, whatever its result.
                StatisticsTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            }
    }
}
