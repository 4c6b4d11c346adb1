package com.obraren.weather.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.weather.R
import unnamed.AdCallback

/**
 * The app's dialogs, and the plain holder of its lists.
 */
object DialogHelper {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** What a red packet dialog shows: its position, ad position, type (1 video, 2 coins) and coins. */
    class RedPacketParams(val position: String, private var sourceId: String?, private var type: Int) {
        var coin = 0
            private set
        var totalCoin = 0
            private set

        fun updateType(type: Int) {
            this.type = type
        }

        fun updateSourceId(sourceId: String?) {
            this.sourceId = sourceId
        }

        fun updateCoin(coin: Int) {
            this.coin = coin
        }

        fun updateTotalCoin(totalCoin: Int) {
            this.totalCoin = totalCoin
        }

        fun getType(): Int = type

        fun getSourceId(): String? = sourceId
    }

    /** A red packet dialog: a title, a line and one action; closing it ends its flow. */
    abstract class RedPacketDialog : DialogFragment() {
        protected var params: RedPacketParams? = null
        protected var scene: String? = null
        private var onFinish: (() -> Unit)? = null

        fun bindParams(params: RedPacketParams) {
            this.params = params
        }

        fun updateScene(scene: String) {
            this.scene = scene
        }

        fun setOnFinishListener(listener: () -> Unit) {
            onFinish = listener
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_red_packet, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            view.findViewById<View>(R.id.tv_red_packet_action).setOnClickListener { onAction() }
        }

        protected abstract fun onAction()

        protected fun finish() {
            dismissAllowingStateLoss()
            onFinish?.invoke()
        }
    }

    /** Offers a video for coins: the action plays the reward video of the ad position; its end ends the flow. */
    class RedPacketVideoDialog : RedPacketDialog() {
        private var adWorker: AdWorker? = null

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<TextView>(R.id.tv_red_packet_title).setText(R.string.red_packet_video_title)
            view.findViewById<TextView>(R.id.tv_red_packet_action).setText(R.string.red_packet_video_action)
        }

        override fun onAction() {
            val worker = AdWorker(requireActivity(), SceneAdRequest(params?.getSourceId()))
            adWorker = worker
            worker.setAdListener(object : AdCallback() {
                override fun onAdLoaded() {
                    activity?.let { worker.show(it) }
                }

                override fun onAdFailed(msg: String?) = finish()

                override fun onAdShowFailed() = finish()

                override fun onAdClosed() = finish()
            })
            worker.load()
        }

        override fun onDestroy() {
            adWorker?.destroy()
            super.onDestroy()
        }
    }

    /** Shows the coins a red packet gave and the user's total; the action takes them. */
    class RedPacketFlowDialog : RedPacketDialog() {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<TextView>(R.id.tv_red_packet_title).text = getString(R.string.red_packet_coin, params?.coin ?: 0)
            view.findViewById<TextView>(R.id.tv_red_packet_text).text = getString(R.string.red_packet_total, params?.totalCoin ?: 0)
            view.findViewById<TextView>(R.id.tv_red_packet_action).setText(R.string.red_packet_take)
        }

        override fun onAction() = finish()
    }
}
