/*
 * Renders the realtime weather card in a RecyclerView: city, temperature, sky icon and
 * backgrounds, humidity, wind, UV and AQI, plus a horizontal list of early warnings and a voice
 * broadcast button. Construction wires the banner, calendar and detail clicks and requests banner
 * settings; BannerRequestCallback may then reveal the banner and store its web address in
 * AppState. updateRealtime stores cityName and cityId, and the speak path and the detail click
 * read them later. Speech runs through the AnimationUtils singleton, and its callbacks post view
 * changes that switch between the playing animation and the idle icon.
 */
package com.obraren.greatweather.page.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.AudioManager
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

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.vellevio.server.ctsanteda.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.databinding.GreatWeatherRealtimeHolderLayoutBinding
import com.obraren.calendar.LiveCalendarActivity
import com.obraren.greatweather.page.fragment.GreatWeatherFragment
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.LocalWebviewActivity
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.RealTimeBean

import unnamed.ActionLogger
import unnamed.AdLoader2
import unnamed.AnimationUtils
import unnamed.AppState
import unnamed.DelayUtils
import unnamed.EventTracker
import unnamed.PrefsStore
import unnamed.StringDecoder
import unnamed.WeatherIconHelper
import unnamed.WeatherResources

/**
 * 实时天气 Holder
 * 
 * 对应布局: great_weather_realtime_holder_layout.xml
 */
class GreatRealtimeWeatherHolder(
    val binding: GreatWeatherRealtimeHolderLayoutBinding,
    fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    /** 城市名 */
    private var cityName: String = ""
    /** 城市 ID */
    private var cityId: String = ""

    /**
     * Kotlin runs initialisers in declaration order, so this runs before bannerWarningAdapter
     * exists; initListeners only touches binding views and AdLoader2, so the order does not
     * matter.
     */
    init {
        initListeners()
    }

    /**
     * 预警适配器
     * 
     * 管理预警列表的展示和点击事件
     */
    private val bannerWarningAdapter = object : BaseRecycleViewAdapter<EarlyWarningBean>() {

        // Keeps the same list typed as ArrayList so it can go into a Bundle with
        // putParcelableArrayList. It is null when setData received null or a list of another type,
        // and then a warning click opens nothing.
        private var warningList: ArrayList<EarlyWarningBean>? = null

        // These view fields are shared by every item; each bind reassigns them, so after a bind
        // they point at that item's views.
        lateinit var backgroundLayout: ConstraintLayout
        lateinit var warningText: TextView
        lateinit var warningIcon: ImageView
        private var warningViewHolder: DialogHelper.ViewHolder? = null
        // Each inflated row is wrapped in DialogHelper.ViewHolder, and the latest one is also kept
        // in warningViewHolder.
        override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_warning, parent, false)
            backgroundLayout = view.findViewById(R.id.ll_background_warning)
            warningText = view.findViewById(R.id.tv_weatherWarning)
            warningIcon = view.findViewById(R.id.iv_weather_warning)
            return DialogHelper.ViewHolder(view).also { warningViewHolder = it }
        }

        // The id is just the position, so an item's id changes whenever the list order changes.
        override fun getStableItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onBindItemHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Nothing is bound when the adapter has no data or the entry at this position is null.
            val itemBean = data?.get(position) ?: return
            // Views are looked up again from the holder being bound, because a recycled holder is
            // not the one whose views were captured in onCreateItemHolder.
            backgroundLayout = holder.itemView.findViewById(R.id.ll_background_warning)
            warningText = holder.itemView.findViewById(R.id.tv_weatherWarning)
            warningIcon = holder.itemView.findViewById(R.id.iv_weather_warning)

            // 背景
            backgroundLayout.setBackgroundResource(
                WeatherIconHelper.getWarningBackgroundRes(
                    WeatherIconHelper.getWarningLevel(itemBean.code)
                )
            )
            // 图标
            warningIcon.setImageResource(
                WeatherIconHelper.getWarningIconRes(
                    WeatherIconHelper.getWarningText(itemBean.code)
                )
            )
            // 文字
            if (WeatherIconHelper.getWarningText(itemBean.code).length > 3) {
                // Warning text longer than three characters is shown as it is; a text of three
                // characters or fewer gets a decoded suffix appended.
                warningText.text = WeatherIconHelper.getWarningText(itemBean.code)
            } else {
                warningText.text = WeatherIconHelper.getWarningText(itemBean.code) + StringDecoder.decode("")
            }
            backgroundLayout.visibility = View.VISIBLE

            // The listener captures the position at bind time and passes it to the dialog as the
            // starting index.
            backgroundLayout.setOnClickListener { v ->
                openWarningDialog(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        /**
         * 打开预警详情对话框
         */
        private fun openWarningDialog(position: Int) {
            // Puts the whole warning list and the clicked index into the route extras, then shows
            // the result with the holder's fragmentManager; the route must resolve to a
            // DialogFragment or the cast throws.
            val data = warningList ?: return
            val imgBundle = Bundle()
            imgBundle.putParcelableArrayList(StringDecoder.decode(""), data)
            (ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withBundle(StringDecoder.decode(""), imgBundle)
                .withInt(StringDecoder.decode(""), position)
                .navigation() as DialogFragment)
                .show(fragmentManager, "")
            ActionLogger.log(StringDecoder.decode(""))
        }

        // The base adapter keeps the list for binding, and the safe cast keeps an ArrayList view
        // for the dialog bundle.
        override fun setData(list: MutableList<EarlyWarningBean>?) {
            super.setData(list)
            warningList = list as? ArrayList<EarlyWarningBean>
        }

    }

    /**
     * 尝试自动语音播报
     */
    private fun tryAutoSpeak() {
        // Any exception during auto-speak is printed and swallowed, so a failure never reaches the
        // delayed caller in checkPagePosition.
        try {
            val userSetting = PrefsStore.getPushSwitch(Utils.getApp())
            if (userSetting == null) {
                return
            }
            // Auto-speak needs autoSpeakEnable equal to 1 and a false AppState.hasSpoken. If the
            // engine is not ready the method returns without setting the flag, so a later call can
            // still speak.
            if (userSetting.autoSpeakEnable == 1 && !AppState.hasSpoken) {
                if (!AnimationUtils.getInstance().isReady()) {
                    return
                }
                // The flag is set before speaking, so every later tryAutoSpeak call, from this
                // holder or any other, skips while it stays true.
                AppState.hasSpoken = true
                speakWeather()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 执行语音播报
     */
    fun speakWeather(): Boolean {
        // Returns true when the engine is not ready: a toast is shown and nothing is spoken.
        // Returns false once speech and the text request have started; onSpeakClick branches on
        // this.
        if (!AnimationUtils.getInstance().isReady()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return true
        }
        // 音量检测
        val audioManager =
            itemView.context.getSystemService(StringDecoder.decode("")) as AudioManager
        // The volume check only warns: a volume of 0 gets one toast, 1 to 3 get another, and
        // speech goes ahead in every case.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 3) {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        // Each speech callback posts its view changes through DelayUtils.post instead of touching
        // the views directly.
        AnimationUtils.getInstance().speak(cityName, object : AnimationUtils.SpeakCallback {
            override fun onStart() {
                DelayUtils.post { showSpeakingState(this@GreatRealtimeWeatherHolder) }
            }

            override fun onStop() {
                DelayUtils.post { showIdleAfterStop(this@GreatRealtimeWeatherHolder) }
            }

            // On completion the engine is stopped first, then the idle state is posted. That state
            // matches the one shown after onStop.
            override fun onComplete() {
                AnimationUtils.getInstance().stop()
                DelayUtils.post { showIdleAfterSpeak(this@GreatRealtimeWeatherHolder) }
            }

            private fun showSpeakingState(holder: GreatRealtimeWeatherHolder) {
                holder.binding.ivRetryRefreshSpeak.visibility = View.INVISIBLE
                holder.binding.ivSpeakPlay.visibility = View.VISIBLE
                holder.binding.ivSpeakPlay.playAnimation()
            }

            private fun showIdleAfterStop(holder: GreatRealtimeWeatherHolder) {
                holder.binding.ivSpeakPlay.visibility = View.INVISIBLE
                holder.binding.ivRetryRefreshSpeak.visibility = View.VISIBLE
                holder.binding.ivSpeakPlay.cancelAnimation()
            }

            private fun showIdleAfterSpeak(holder: GreatRealtimeWeatherHolder) {
                holder.binding.ivSpeakPlay.visibility = View.INVISIBLE
                holder.binding.ivRetryRefreshSpeak.visibility = View.VISIBLE
                holder.binding.ivSpeakPlay.cancelAnimation()
            }
        })
        // After speech starts, text for cityId is requested. Success speaks the returned body, and
        // failure speaks a decoded prefix followed by the app name.
        AdLoader2.getInstance()
            .request(
                cityId,
                null,
                null,
                object : IResponse<Any?> {
                    override fun onSuccess(data: Any?) {
                        // The response is cast to String?, so any other payload type throws here.
                        onBannerLoaded(data as String?)
                    }

                    private fun onBannerLoaded(bodyText: String?) {
                        AnimationUtils.getInstance().speakText(cityName, bodyText)
                    }

                    override fun onFailure(code: String, msg: String) {
                        AnimationUtils.getInstance().speakText(
                            cityName,
                            StringDecoder.decode("") + itemView.context.getResources()
                                .getString(R.string.app_name)
                        )
                    }
                })
        return false
    }

    // ==================== 核心渲染 ====================

    /**
     * 刷新实时天气数据
     *
     * @param data 实时天气数据
     * @param cityName 城市名
     * @param cityId 城市 ID
     */
    @SuppressLint("")
    fun updateRealtime(data: RealTimeBean?, cityName: String, cityId: String) {
        // The city fields are stored even when data is null, so speech and the detail page always
        // use the latest city.
        this.cityName = cityName
        this.cityId = cityId
        // 基础信息
        data?.let { data ->
            binding.tvRealtimeCity.text = cityName
            binding.tvTemperature.text = "${data.temperature}"
            binding.tvWeather.text = data.skycon.toString()
            binding.ivRealtimeWeatherIcon.setImageResource(WeatherResources.getFakeIconResource(data.skyconType))
            // 天气类型相关
            binding.llRealtimeWeatherInfo.setBackgroundResource(WeatherResources.getWidgetResource(data.skyconType))
            binding.ivRealtimeBg.setImageResource(WeatherResources.getBackgroundResource(data.skyconType))
            // 详细指标
            binding.tvHumidity.text = StringDecoder.decode("") + data.humidity  // 湿度
            binding.tvWindSpeed.text = "${data.windDirection}${data.windSpeed}"  // 风力
            binding.tvUltraviolet.text = StringDecoder.decode("") + data.ultravioletDesc
            // AQI
            binding.ivAqiLevel.setImageResource(WeatherIconHelper.getAqiIcon(data.aqi, true))
        }

        //温度字体
        val type: Typeface =
            Typeface.createFromAsset(
                binding.root.context.getResources().getAssets(),
                StringDecoder.decode("")
            )
        // The typeface is loaded from assets again on every updateRealtime call.
        binding.tvTemperature.typeface = type
    }


    /**
     * 显示 Banner 预警列表
     */
    fun showBannerWarnings(warningList: MutableList<EarlyWarningBean>?) {
        // Each call installs a new horizontal LinearLayoutManager and reattaches the one shared
        // adapter before handing it the new list.
        binding.rvWarning.apply {
            layoutManager = LinearLayoutManager(itemView.context).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = bannerWarningAdapter
        }
        bannerWarningAdapter.setData(warningList)
    }

    fun bind(position: Int) {
        AnimationUtils.getInstance()

        // The listeners are set again on every bind. The playing-animation view uses onRetryClick,
        // so tapping it stops the speech.
        binding.ivSpeak.setOnClickListener { v ->
            onSpeakClick(this@GreatRealtimeWeatherHolder, v)
        }
        binding.ivSpeakPlay.setOnClickListener { v ->
            onRetryClick(this@GreatRealtimeWeatherHolder, v)
        }

        checkPagePosition(position)
    }

    /**
     * 当前页时延迟尝试自动语音播报
     */
    fun checkPagePosition(position: Int) {
        // Only the card at GreatWeatherFragment.currentCityIndex schedules auto-speak, 1000 ms
        // after binding.
        if (position == GreatWeatherFragment.currentCityIndex) {
            DelayUtils.postDelayed({
                tryAutoSpeak()
            }, 1000L)
        }
    }

    // ==================== 事件处理 ====================

    fun initListeners() {
        // Banner 点击
        binding.llBannerLayout.setOnClickListener { v ->
            onWarningClick(this@GreatRealtimeWeatherHolder, v)
        }
        // 日历跳转
        binding.ivCalendar.setOnClickListener { v ->
            onCalendarClick(this@GreatRealtimeWeatherHolder, v)
        }
        // 详情
        binding.ivDetailWeather.setOnClickListener { v ->
            onDetailClick(this@GreatRealtimeWeatherHolder, v)
        }

        val context = binding.llBannerLayout.context
        // Requests banner settings with id 1; the callback holds this holder so it can show
        // llBannerLayout.
        AdLoader2.getInstance().request(1, BannerRequestCallback(context, this))
    }

    companion object {
        @SensorsDataInstrumented
        fun onWarningClick(holder: GreatRealtimeWeatherHolder, v: View) {
            // 有网页地址时打开网页
            val webUrl = AppState.webUrl
            // The web page opens only when AppState.webUrl is non-empty, which
            // BannerRequestCallback sets; the click is tracked either way.
            if (webUrl != null && webUrl.isNotEmpty()) {
                val intent = Intent(
                    holder.binding.llBannerLayout.context,
                    LocalWebviewActivity::class.java
                )
                intent.putExtra(StringDecoder.decode(""), AppState.webUrl)
                holder.binding.llBannerLayout.context.startActivity(intent)
            }
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @SensorsDataInstrumented
        fun onSpeakClick(holder: GreatRealtimeWeatherHolder, v: View) {
            // The playing view is shown before speakWeather runs. If it returns false and the
            // engine reports it is speaking, speech is stopped and the method returns without the
            // event track. If it returns false and the engine is idle, the event is tracked. If it
            // returns true, neither happens. trackViewOnClick is called once on every path.
            holder.binding.ivSpeakPlay.visibility = View.VISIBLE
            holder.binding.ivRetryRefreshSpeak.visibility = View.INVISIBLE
            if (!holder.speakWeather()) {
                if (AnimationUtils.getInstance().isSpeaking()) {
                    AnimationUtils.getInstance().stop()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @SensorsDataInstrumented
        fun onRetryClick(holder: GreatRealtimeWeatherHolder, v: View) {
            // Hides the retry icon and stops speech only when the engine reports it is speaking.
            holder.binding.ivRetryRefreshSpeak.visibility = View.INVISIBLE
            if (AnimationUtils.getInstance().isSpeaking()) {
                AnimationUtils.getInstance().stop()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @SensorsDataInstrumented
        fun onDetailClick(holder: GreatRealtimeWeatherHolder, v: View) {
            // Opens the detail route with the holder's current cityName and cityId and an empty
            // third extra.
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), holder.cityName)
                .withString(StringDecoder.decode(""), holder.cityId)
                .withString(StringDecoder.decode(""), "")
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @SensorsDataInstrumented
        fun onCalendarClick(holder: GreatRealtimeWeatherHolder, v: View) {
            // The banner layout's context starts LiveCalendarActivity.
            val context = holder.binding.llBannerLayout.context
            context.startActivity(Intent(context, LiveCalendarActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


    }

    /**
     * Banner 加载回调
     */
    class BannerRequestCallback(
        private val context: Context,
        private val holder: GreatRealtimeWeatherHolder
    ) : IResponse<Any?> {
        override fun onSuccess(data: Any?) {
            onInfoLoaded(data as String?)
        }

        fun onInfoLoaded(infoText: String?) {
            // A context that is not an Activity counts as alive, so the banner can still be shown.
            val isDestroyed: Boolean =
                if (context is Activity) (context as Activity).isDestroyed else false
            val isFinishing: Boolean =
                if (context is Activity) (context as Activity).isFinishing else false

            if (isDestroyed || isFinishing) return
            if (!infoText.isNullOrEmpty()) {
                // For non-empty text, a nested object is read. Only an explicit true flag in it
                // shows the banner, sets AppState.bannerFlag and stores the web address; a missing
                // or false flag leaves the banner as it was.
                val `object`: JSONObject? = JSON.parseObject(infoText).getJSONObject(StringDecoder.decode(""))
                val imgClick: Boolean? = `object`?.getBoolean(StringDecoder.decode(""))
                if (imgClick != null && imgClick == true) {
                    holder.binding.llBannerLayout.visibility = View.VISIBLE
                    AppState.bannerFlag = true
                    AppState.webUrl = `object`?.getString(StringDecoder.decode(""))

                }
            }
        }

        /**
         * A failed request is ignored, so the banner keeps its current visibility and
         * AppState.webUrl is unchanged.
         */
        override fun onFailure(code: String, msg: String) {
        }
    }
}
