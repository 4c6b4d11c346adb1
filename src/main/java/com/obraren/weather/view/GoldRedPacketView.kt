/*
 * Shows a calendar coin red packet that lets the user watch a video for coins while any remain. A
 * tap fills the shared redPacketState as type 1 and opens the video dialog. When the video
 * finishes, the view model claims the reward. Its receive-coins result switches the state to type
 * 2 and opens the flow dialog. Closing that dialog posts to coinsCountLiveData, whose observer
 * reruns refreshUi, and a pulse started after inflation and stopped on detach replays a shake
 * animation.
 */
package com.obraren.weather.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding2.view.RxView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper.RedPacketFlowDialog
import com.obraren.weather.dialog.DialogHelper.RedPacketVideoDialog
import com.obraren.weather.utils.ktx.TimePulse
import com.obraren.weather.viewmodel.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ActionLogger
import unnamed.CoinStore
import unnamed.RedPacketState
import unnamed.StringDecoder
import unnamed.findFragmentManager
import unnamed.findLifecycleOwner
import unnamed.findViewModel
import unnamed.getColor
import unnamed.toParams

/**
 * 日历页面金币红包
 */
class GoldRedPacketView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var countView: TextView? = null

    private var tipView: TextView? = null

    private var iconView: ImageView? = null

    private var inflatedView: View? = null

    private var viewModel: MineViewModel? = null

    private var shakeAnimator: ObjectAnimator? = null

    /**
     * Each dialog is created once, on first access, and then reused, so the callbacks attached in
     * onFinishInflate stay on the same instances that are shown later.
     */
    private val flowDialogLazy = lazy {
        RedPacketFlowDialog()
    }

    private val videoDialogLazy = lazy {
        RedPacketVideoDialog()
    }

    private val mRedPacketFlowDialog: RedPacketFlowDialog
        get() = flowDialogLazy.value

    private val mRedPacketVideoDialog: RedPacketVideoDialog
        get() = videoDialogLazy.value

    private val scope = MainScope()

    /**
     * A single state object is shared by both dialogs and changed in place before each show.
     */
    private var redPacketState = RedPacketState(StringDecoder.decode(""), CoinStore.coinCount(), 1)

    private fun bindViewModel() {
        viewModel = context.findViewModel(MineViewModel::class.java)
                ?.apply {
                    context.findLifecycleOwner()?.let { owner ->
                        //点击领取成功
                        receiveCoinsLiveData.observe(owner, Observer {
                            // Null results are ignored, so only a real receive result opens the
                            // flow dialog.
                            it ?: return@Observer
                            scope.launch {
                                // Setting type 2 marks the state as already claimed, so a later
                                // video-finish callback will not call claimReward again.
                                redPacketState.type = 2
                                redPacketState.coinCount = CoinStore.todayCoinCount()
                                redPacketState.coin = it.coin
                                redPacketState.totalCoin = it.totalCoin
                                CoinStore.setFloatingCoinFrequency(it.floatingCoinFrequency)
                                // Without a fragment manager the dialog is skipped, but the state
                                // and the floating-coin frequency are still updated.
                                context.findFragmentManager()?.let { manager ->
                                    val dialog = mRedPacketFlowDialog
                                    dialog.setRedPacketState(redPacketState)
                                    dialog.setPosition(StringDecoder.decode(""))
                                    dialog.show(manager, StringDecoder.decode(""))
                                }
                            }
                        })
                        //领取后刷新title
                        coinsCountLiveData.observe(owner, Observer {
                            // Any non-null value triggers a refresh; the value itself is unused,
                            // which is why the flow dialog posts a plain 1.
                            it?.run {
                                refreshUi()
                            }
                        })
                    }
                }
    }

    private fun playShakeAnimation() {
        // The nine keyframes swing out to -15 and 15 twice, returning to 0 between swings, over
        // 500 ms.
        val animator = shakeAnimator
                ?: ObjectAnimator.ofFloat(this@GoldRedPacketView, StringDecoder.decode(""), 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f)
                        .apply { duration = 500 }
        animator.start()
    }

    /**
     * Each pulse from TimePulse replays the shake.
     */
    private val timePulse = TimePulse(1000, 4 * 1000, {
        playShakeAnimation()
    })

    @SuppressLint("CheckResult")
    override fun onFinishInflate() {
        super.onFinishInflate()
        val context = context ?: return
        // The observers are registered before the layout is inflated and refreshUi runs.
        bindViewModel()
        // Inflating with this view as parent returns the parent, so inflatedView is this view, and
        // the click stream and the isClickable flag in refreshUi act on the same view.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_calendar_got_red_packet, this)?.apply {
            findViewById<LottieAnimationView>(R.id.cgrp_coin)
            countView = findViewById(R.id.cgrp_count)
            tipView = findViewById(R.id.cgrp_tip)
            iconView = findViewById(R.id.cgrp_icon)
            // throttleFirst lets only the first tap in a 2-second window through, e.g. taps at 0 s
            // and 1.5 s open one dialog, while a tap at 2.1 s opens another.
            RxView.clicks(this)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showVideoDialog()
                    }
        }

        mRedPacketVideoDialog.setOnVideoFinished {
            //视频奖励完成
            if (redPacketState.type == 1) {
                viewModel?.claimReward()
            }
        }
        mRedPacketFlowDialog.setOnFlowFinished {
            viewModel?.coinsCountLiveData?.postValue(1)
        }
        // Runs after the click listener is attached, because attaching it makes the view clickable
        // and refreshUi may need to switch that off.
        refreshUi()
        val params = HashMap<String, String>()
        params[StringDecoder.decode("")] = StringDecoder.decode("")
        ActionLogger.log(StringDecoder.decode(""), toParams(params))
        timePulse.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the pulse so the shake does not keep running after the view leaves the window.
        timePulse.stop()
    }

    private fun refreshUi() {
        scope.launch {
            val countLeave = CoinStore.remainingCount()
            countView?.text = "（$countLeave" + StringDecoder.decode("")
            // With a remaining count of 0, the tip switches text and colour, the icon is hidden,
            // the view stops taking taps and the background changes.
            val clickAble = countLeave > 0
            inflatedView?.run {
                tipView?.text = if (clickAble) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
                tipView?.setTextColor(
                    if (clickAble) {
                        getColor(R.color.calendar_receive_gold_normal_color)
                    } else {
                        getColor(R.color.calendar_receive_gold_un_normal_color)
                    }
                )
                iconView?.visibility = if (clickAble) View.VISIBLE else View.GONE
                isClickable = clickAble
                setBackgroundResource(if (clickAble) {
                    R.drawable.icon_calendar_red_packet
                } else {
                    R.drawable.icon_calendar_red_packet_unclickable
                })
            }
        }
    }

    private fun showVideoDialog() {
        //点击看视频领取金币
        val params = HashMap<String, String>()
        params[StringDecoder.decode("")] = StringDecoder.decode("")
        ActionLogger.log(StringDecoder.decode(""), toParams(params))
        // Zeroing the coin fields keeps an earlier result from appearing in the new video dialog.
        redPacketState.totalCoin = 0
        redPacketState.coin = 0
        redPacketState.coinCount = CoinStore.coinCount()
        redPacketState.type = 1
        context.findFragmentManager()?.let { manager ->
            val dialog = mRedPacketVideoDialog
            dialog.setRedPacketState(redPacketState)
            dialog.setPosition(StringDecoder.decode(""))
            dialog.show(manager, StringDecoder.decode(""))
        }
    }
}
