/*
 * A ConstraintLayout card that shows the stored red-packet count, shakes on a timer and opens
 * reward dialogs. After inflation it observes two MineViewModel LiveData streams: floating-coin
 * results open the flow dialog, and count changes redraw the card through updateUi. Taps,
 * throttled to one per two seconds, open the video dialog. When that dialog finishes with type 1,
 * coins are requested from the view model, and when the flow dialog finishes, the count LiveData
 * is posted. Both dialogs share one redPacketParams object, which is rewritten before each show.
 */
package com.obraren.main.weather.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding2.view.RxView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.ReceiveFloatingCoinsBean
import com.obraren.weather.utils.ktx.TimePulse
import com.obraren.weather.viewmodel.MineViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import java.util.HashMap
import java.util.concurrent.TimeUnit

import unnamed.StringDecoder
import unnamed.EventStatistics
import unnamed.ColorHelper
import unnamed.RedPacketConfig
import unnamed.StatisticsParams
import unnamed.findFragmentManager
import unnamed.findLifecycleOwner
import unnamed.getViewModel

/**
 * 红包控件
 */
class GoldRedPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 领取红包dialog
     */
    private val redPacketFlowDialogLazy = lazy {
        // Created on first access to value. onFinishInflate reads both lazies to install their
        // finish listeners, so both dialogs exist once inflation completes.
        DialogHelper.RedPacketFlowDialog()
    }

    /**
     * 看视频得金币dialog
     */
    private val redPacketVideoDialogLazy = lazy {
        DialogHelper.RedPacketVideoDialog()
    }

    /**
     * viewModel
     */
    private var mineViewModel: MineViewModel? = null

    /**
     * 协程作用域
     */
    private val coroutineScope = MainScope()

    /**
     * 红包弹窗参数
     */
    private var redPacketParams: DialogHelper.RedPacketParams = DialogHelper.RedPacketParams(
        StringDecoder.decode(""), RedPacketConfig.videoSourceId(), 1
    )

    /**
     * inflate(layout, this) attaches the layout and returns this view itself, so the click stream,
     * clickability and background apply to the whole card.
     */
    private var inflatedView: View? = null
    /**
     * lottie 动画图标
     */
    private var coinAnimation: LottieAnimationView? = null

    /**
     * 当前红包数量
     */
    private var countText: TextView? = null

    /**
     * tip 文案
     */
    private var tipText: TextView? = null

    private var iconImage: ImageView? = null

    private var floatingFlag: Boolean = false
    /**
     * Built on the first shake and then reused; release cancels and clears it, so a later shake
     * builds a new one.
     */
    private var shakeAnimator: ObjectAnimator? = null

    /**
     * 定时触发抖动动画
     */
    private val timePulse = TimePulse(1000L, 4000L, { startShakeAnimation() })

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        // If getViewModel returns null, mineViewModel stays null and the dialog finish listeners
        // do nothing. Observers are registered only when a lifecycle owner is found.
        this.mineViewModel = context.getViewModel(MineViewModel::class.java)?.also { viewModel ->
            context.findLifecycleOwner()?.also {
                viewModel.getFloatingCoinsLiveData().observe(it) { receiveFloatingCoinsBean -> onReceiveCoins(receiveFloatingCoinsBean) }
                viewModel.getRedPacketCountLiveData().observe(it) { integer -> onRedPacketCountChanged(integer) }
            }
        }
    }

    private fun startShakeAnimation() {
        val shakeAnimator = shakeAnimator ?: kotlin.run {
            // Keyframes swing 0, -15, 0, 15 twice within 500 ms and end at 0, so the view comes
            // back to rest.
            ObjectAnimator.ofFloat(
                this, StringDecoder.decode(""), 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f
            ).also {
                it.duration = 500L
                this.shakeAnimator = it
            }
        }
        shakeAnimator.start()
    }

    /**
     * 刷新红包收益
     */
    private fun onReceiveCoins(receiveFloatingCoinsBean: ReceiveFloatingCoinsBean?) {
        // A null bean is ignored, so no dialog opens.
        receiveFloatingCoinsBean ?: return
        coroutineScope.launch {
            // Switches the shared params to type 2 with the gold source id. showVideoDialog sets
            // type 1 again, and the video dialog's finish listener checks this type.
            redPacketParams.updateType(2)
            redPacketParams.updateSourceId(RedPacketConfig.goldSourceId())
            redPacketParams.updateCoin(receiveFloatingCoinsBean.coin)
            redPacketParams.updateTotalCoin(receiveFloatingCoinsBean.totalCoin)
            RedPacketConfig.saveFloatingCoinFrequency(receiveFloatingCoinsBean.floatingCoinFrequency)

            // Without a fragment manager the params are still updated and the frequency saved, but
            // no dialog is shown.
            context.findFragmentManager()?.also {
                val flowDialog = redPacketFlowDialogLazy.value
                flowDialog.bindParams(redPacketParams)
                flowDialog.updateScene(StringDecoder.decode(""))
                flowDialog.show(it, StringDecoder.decode(""))
            }

        }

    }

    /**
     * value change UI
     */
    private fun updateUi() {
        coroutineScope.launch {
            // The count is read from RedPacketConfig, not from the LiveData value, which only
            // triggers the redraw.
            val packetCount = RedPacketConfig.redPacketCount()
            countText?.text = "$packetCount${StringDecoder.decode("")}"

            inflatedView?.let {
                // Example: a count of 0 gives the grey tip colour, a hidden icon and the
                // unclickable background; a count of 3 gives the normal colour, a visible icon and
                // a clickable card.
                val isRedPacketAvailable = packetCount > 0

                if (isRedPacketAvailable) {
                    // 如果可用
                    tipText?.text = StringDecoder.decode("")
                    tipText?.setTextColor(ColorHelper.getColor(R.color.calendar_receive_gold_normal_color))
                    iconImage?.visibility = View.VISIBLE
                } else {
                    tipText?.text = StringDecoder.decode("")
                    tipText?.setTextColor(ColorHelper.getColor(R.color.calendar_receive_gold_un_normal_color))
                    iconImage?.visibility = View.GONE
                }
                // This runs after the click subscription, whose setOnClickListener turns clickable
                // on, so a zero count stops taps from reaching the throttled stream.
                it.isClickable = isRedPacketAvailable
                it.setBackgroundResource(
                    if (isRedPacketAvailable) R.drawable.icon_calendar_red_packet
                    else R.drawable.icon_calendar_red_packet_unclickable
                )
            }
        }
    }

    /**
     * 刷新红包数量
     */
    private fun onRedPacketCountChanged(packetCount: Int?) {
        // Any non-null value, including 0, triggers a redraw.
        packetCount ?: return
        updateUi()
    }

    fun resetState() {}

    fun release() {
        shakeAnimator?.cancel()
        shakeAnimator = null
        timePulse.stop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun showVideoDialog() {
        EventStatistics.onEvent(StringDecoder.decode(""), StatisticsParams.fromMap(HashMap<String, String>().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }))
        // Clears coin values left from an earlier flow dialog. Type 1 is what lets the video
        // dialog's finish listener request floating coins.
        redPacketParams.updateTotalCoin(0)
        redPacketParams.updateCoin(0)
        redPacketParams.updateSourceId(RedPacketConfig.videoSourceId())
        redPacketParams.updateType(1)
        context.findFragmentManager()?.also {
            val videoDialog = redPacketVideoDialogLazy.value
            videoDialog.bindParams(redPacketParams)
            videoDialog.updateScene(StringDecoder.decode(""))
            videoDialog.show(it, StringDecoder.decode(""))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        context ?: return
        // Observers are registered before the child views are looked up; updateUi reaches those
        // views only through null-safe calls.
        initViewModel()
        inflatedView =
            LayoutInflater.from(context).inflate(R.layout.layout_calendar_got_red_packet, this).also { childView ->
                coinAnimation = childView.findViewById(R.id.cgrp_coin)
                countText = childView.findViewById(R.id.cgrp_count)
                tipText = childView.findViewById(R.id.cgrp_tip)
                iconImage = childView.findViewById(R.id.cgrp_icon)
                // 点击防抖，2 秒内只响应第一次点击
                RxView.clicks(childView).throttleFirst(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    showVideoDialog()
                }
            }

        redPacketVideoDialogLazy.value.setOnFinishListener {
            // Coins are requested only while the params are still type 1.
            if (redPacketParams.getType() == 1) {
                mineViewModel?.requestFloatingCoins()
            }
        }

        redPacketFlowDialogLazy.value.setOnFinishListener {
            // The posted 1 is not shown: any non-null value makes updateUi redraw from the stored
            // count.
            mineViewModel?.getRedPacketCountLiveData()?.postValue(1)
        }
        // Draws the initial state before any LiveData update arrives.
        updateUi()
        EventStatistics.onEvent(StringDecoder.decode(""), StatisticsParams.fromMap(HashMap<String, String>().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }))

        timePulse.start()
    }
}
