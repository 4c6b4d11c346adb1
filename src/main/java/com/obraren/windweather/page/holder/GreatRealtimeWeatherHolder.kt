/*
 * Binds the realtime weather card. bindWeather stores the city name and code and fills text, icons
 * and background from a RealTimeBean. setWarnings drives a horizontal warning banner through
 * BannerWarningAdapter, and initPlayer wires the voice broadcast buttons and an optional delayed
 * auto broadcast. Construction binds the click handlers and registers a JumpLinkResponse under key
 * 1 in ObserverRegistry, which can reveal the web link button and fill AppState.jumpLinkUrl.
 * cityName and cityCode are shared by playback, the route jump and the link fetch, so they stay
 * empty strings until bindWeather runs.
 */
package com.obraren.windweather.page.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.media.AudioManager
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.qq.e.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.databinding.GreatWeatherRealtimeHolderLayoutBinding
import com.obraren.calendar.LiveCalendarActivity
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.LocalWebviewActivity
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.windweather.page.fragment.GreatWeatherFragment
import unnamed.AppState
import unnamed.HandlerUtils
import unnamed.ObserverRegistry
import unnamed.SkyconResources
import unnamed.StatisticsTracker
import unnamed.StringDecoder
import unnamed.SwitchRepository
import unnamed.VoicePlayer
import unnamed.WarningResources
import unnamed.WeatherRepository

/**
 * 实时天气ViewHolder
 */
class GreatRealtimeWeatherHolder(
    val binding: GreatWeatherRealtimeHolderLayoutBinding,
    fragmentManager: FragmentManager
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder; it is built with the fragment manager that its warning dialogs are
     * shown through.
     */
    private val warningAdapter: BannerWarningAdapter = BannerWarningAdapter(fragmentManager)

    /**
     * Set by the volume check in startPlayback: true when the music stream volume is 3 or lower.
     */
    private var volumeLow: Boolean = false    // 音量过低

    /**
     * Empty until bindWeather runs; playback uses it when playing and speaking, and it is passed
     * as a route extra.
     */
    private var cityName = ""

    private var cityCode = ""

    private var extraText: String = ""


    init {
        // Listeners are bound once per holder rather than on each bind, and they read cityName,
        // cityCode and AppState at click time.
        bindListeners()
    }


    /**
     * 绑定监听
     */
    private fun bindListeners() {
        this.binding.apply {
            /* 跳转网页链接 */
            this.webviewButton.setOnClickListener {
                onWebviewClick(this@GreatRealtimeWeatherHolder, it)
            }

            /* 实况日历 */
            this.calendarButton.setOnClickListener {
                onCalendarClick(this@GreatRealtimeWeatherHolder, it)
            }

            this.routeButton.setOnClickListener {
                onRouteClick(this@GreatRealtimeWeatherHolder, it)
            }
            this.webviewButton.context.let {
                // The registered response keeps this holder, so a successful result can make this
                // card's web link button visible.
                ObserverRegistry.instance().register(1, JumpLinkResponse(it, this@GreatRealtimeWeatherHolder))
            }
        }
    }


    /**
     * 语音播报
     */
    private fun startPlayback(): Boolean {
        // Returns true only when voice is unavailable, after a toast. false means play and the
        // text fetch were started, and initPlayer's click handler acts only on false.
        val instance = VoicePlayer.instance()

        // 语音功能不可用
        if (instance.isAvailable().not()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return true
        }

        // 音量过低时提示
        val audioManager = this.itemView.context.getSystemService(StringDecoder.decode("")) as AudioManager
        // Volume 0 and volumes 1 to 3 show different toasts but both set volumeLow. For example,
        // volume 2 takes the second branch and volume 4 clears the flag. The stream volume is read
        // separately in each condition.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
            volumeLow = true
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 3) {
            ToastUtils.showShort(StringDecoder.decode(""))
            volumeLow = true
        } else {
            volumeLow = false
        }

        // Each listener callback posts its view change through HandlerUtils instead of touching
        // the views directly.
        instance.play(
            this.cityName,
            object : VoicePlayer.Listener {
                override fun onStart() {
                    HandlerUtils.post { this@GreatRealtimeWeatherHolder.showPlaying() }
                }

                override fun onStop() {
                    HandlerUtils.post { this@GreatRealtimeWeatherHolder.showIdle() }
                }

                override fun onComplete() {
                    // On completion the player is stopped explicitly before the views return to
                    // idle.
                    VoicePlayer.instance().stop()
                    HandlerUtils.post { this@GreatRealtimeWeatherHolder.resetIdle() }
                }
            }
        )
        // The spoken text is fetched by city code. On failure a decoded prefix plus the app name
        // from resources is spoken, and on success the returned text is spoken.
        WeatherRepository.instance().fetchJumpLink(this.cityCode, null, null, object : IResponse<String> {
            override fun onFailure(code: String, msg: String) {
                VoicePlayer.instance().speak(this@GreatRealtimeWeatherHolder.cityName, StringDecoder.decode("") + this@GreatRealtimeWeatherHolder.itemView.context.resources.getString(R.string.app_name))
            }

            override fun onSuccess(result: String?) {
                VoicePlayer.instance().speak(this@GreatRealtimeWeatherHolder.cityName, result)
            }

        })
        return false
    }


    /**
     * 播放中
     */
    private fun showPlaying() {
        // INVISIBLE rather than GONE keeps the layout space, so the icon and the animation swap in
        // place.
        this.binding.idleIcon.visibility = View.INVISIBLE
        this.binding.playingAnimation.visibility = View.VISIBLE
        this.binding.playingAnimation.playAnimation()
    }


    /**
     * 待命
     */
    private fun showIdle() {
        this.binding.playingAnimation.visibility = View.INVISIBLE
        this.binding.idleIcon.visibility = View.VISIBLE
        this.binding.playingAnimation.cancelAnimation()
    }


    /**
     * 重置为待命
     */
    private fun resetIdle() {
        this.binding.playingAnimation.visibility = View.INVISIBLE
        this.binding.idleIcon.visibility = View.VISIBLE
        this.binding.playingAnimation.cancelAnimation()
    }


    /**
     * 设置预警消息
     */
    fun setWarnings(warnings: List<EarlyWarningBean>?) {
        // The layout manager and adapter are reassigned on every call; the adapter instance stays
        // the same, so setData replaces its contents.
        val recyclerView = this.binding.warningRecycler
        val linearLayoutManager = LinearLayoutManager(this.itemView.context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = this.warningAdapter
        // warnings must not be null, because !! throws NullPointerException for null.
        this.warningAdapter.setData(warnings!!)
    }

    @SensorsDataInstrumented
    private fun onStopClick(itemView: GreatRealtimeWeatherHolder, view: View) {
        // Hides the idle icon and calls stop only if the player reports it is playing; the Sensors
        // click is tracked either way.
        itemView.binding.idleIcon.visibility = View.INVISIBLE
        if (VoicePlayer.instance().isPlaying()) {
            VoicePlayer.instance().stop()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRouteClick(itemView: GreatRealtimeWeatherHolder, it: View) {
        // The city name and code come from the last bindWeather call, and the third extra is an
        // empty string.
        ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), itemView.cityName)
            .withString(StringDecoder.decode(""), itemView.cityCode)
            .withString(StringDecoder.decode(""), "")
            .navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    @SensorsDataInstrumented
    private fun onCalendarClick(itemView: GreatRealtimeWeatherHolder, it: View) {
        // The web link button's context is used to start the calendar activity.
        val context = itemView.binding.webviewButton.context
        val intent = Intent(context, LiveCalendarActivity::class.java)
        context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    @SensorsDataInstrumented
    private fun onWebviewClick(itemView: GreatRealtimeWeatherHolder, view: View) {
        // Opens the page only when a URL has been stored, which JumpLinkResponse does on an alert;
        // the statistics event is recorded either way.
        if (AppState.jumpLinkUrl.isNullOrEmpty().not()) {
            val intent = Intent(itemView.binding.webviewButton.context, LocalWebviewActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), AppState.jumpLinkUrl)
            itemView.binding.webviewButton.context.startActivity(intent)
        }
        StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun initPlayer(cityIndex: Int) {
        // 先取得播报实例
        VoicePlayer.instance()

        // The playing animation is shown before startPlayback runs. When it returns false, a click
        // while the player reports playing stops it; otherwise a start event is recorded.
        this.binding.playButton.setOnClickListener {
            this.binding.playingAnimation.visibility = View.VISIBLE
            this.binding.idleIcon.visibility = View.INVISIBLE
            if (this.startPlayback().not()) {
                if (VoicePlayer.instance().isPlaying()) {
                    VoicePlayer.instance().stop()
                } else {
                    StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Tapping the animation acts as the stop control.
        this.binding.playingAnimation.setOnClickListener {
            onStopClick(this, it)
        }

        // Auto broadcast is only attempted for the card whose index matches the currently selected
        // city, one second after setup.
        if (cityIndex == GreatWeatherFragment.currentCityIndex) {
            HandlerUtils.postDelayed({
                try {
                    // Fires only when the push switch has autoSpeakEnable equal to 1,
                    // AppState.autoSpeakTriggered is still false, and voice is available. The flag
                    // is set before playback, so later calls skip it.
                    val instance = SwitchRepository.getPushSwitch(Utils.getApp())
                    if (instance?.autoSpeakEnable == 1) {
                        if (AppState.autoSpeakTriggered.not()) {
                            // The also block returns from the posted lambda when voice is
                            // unavailable, so the enclosing if only ever sees true.
                            if (VoicePlayer.instance().isAvailable().also {
                                    if (it.not()) return@postDelayed
                                }) {
                                AppState.autoSpeakTriggered = true
                                this.startPlayback()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the delayed block is printed and caught here, so it does
                    // not propagate out of the posted task.
                    e.printStackTrace()
                }
            }, 1000L)
        }


    }

    @SuppressLint("")
    fun bindWeather(realTime: RealTimeBean?, cityName: String, cityCode: String) {
        // The city name and code are stored even when realTime is null, so the buttons and
        // playback still get them.
        this.cityName = cityName
        this.cityCode = cityCode
        if (realTime != null) {
            this.binding.cityNameView.text = this.cityName
            this.binding.temperatureView.text = "${realTime.temperature}"
            this.binding.skyconView.text = realTime.skycon.toString()
            // skyconType alone picks the weather icon, the card background and the type icon
            // through SkyconResources.
            this.binding.skyconIcon.setImageResource(SkyconResources.getSkyconIcon(realTime.skyconType))
            this.binding.backgroundView.setBackgroundResource(SkyconResources.getSkyconBackground(realTime.skyconType))
            this.binding.skyconTypeIcon.setImageResource(SkyconResources.getSkyconTypeIcon(realTime.skyconType))
            this.binding.humidityView.text = "${StringDecoder.decode("")}${realTime.humidity}"
            // Wind direction and speed are joined with no separator; humidity and UV text each get
            // a decoded prefix.
            this.binding.windView.text = "${realTime.windDirection}${realTime.windSpeed}"
            this.binding.uvView.text = "${StringDecoder.decode("")}${realTime.ultravioletDesc}"
            this.binding.aqiIcon.setImageResource(WarningResources.getAqiIcon(realTime.aqi, true))
        }

        // The typeface is loaded from assets on every bind and applied to the temperature whether
        // or not realTime was null.
        val typeface = Typeface.createFromAsset(this.binding.root.context.resources.assets, StringDecoder.decode(""))
        this.binding.temperatureView.typeface = typeface

    }

}
