/*
 * Groups the app's dialog fragments. Red packet dialogs share one layout: a tap on its action view
 * goes to the subclass's onAction, and finish() dismisses the dialog, then runs the listener the
 * caller set. The video variant loads a reward ad for the bound source id and finishes when
 * loading fails, showing fails or the ad is closed. The coin variant only shows counts and
 * finishes on tap. BaseDialog inflates whatever layout was set and wires an optional confirm view
 * and cancel view. SelectDialog fills a linear list with one text row per item and hands the
 * tapped item to its listener. Params, layout and listeners are read when the view is created or
 * tapped, so they must be set before showing.
 */
package com.obraren.weather.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.weather.R
import unnamed.AdCallback
import unnamed.CityRepository
import unnamed.NotifyCity
import unnamed.NotifyWeatherType

/**
 * The app's dialogs, and the plain holder of its lists.
 */
object DialogHelper {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** What a red packet dialog shows: its position, ad position, type (1 video, 2 coins) and coins. */
    class RedPacketParams(val position: String, private var sourceId: String?, private var type: Int) {
        /**
         * Changed only through updateCoin and read by the coin dialog for its title; it stays 0
         * until set.
         */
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
        /**
         * Set through bindParams before the dialog is shown. A null here shows 0 in the coin
         * dialog and asks the video dialog's ad request for a null source id.
         */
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

        /**
         * Every red packet dialog inflates this one layout; subclasses change only its texts and
         * the action.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_red_packet, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Subclasses that override onViewCreated must call super, or the action view does
            // nothing.
            view.findViewById<View>(R.id.tv_red_packet_action).setOnClickListener { onAction() }
        }

        protected abstract fun onAction()

        /**
         * dismissAllowingStateLoss does not throw when the host has already saved its state, so ad
         * callbacks that arrive late can still close the dialog. The finish listener runs after
         * the dismiss.
         */
        protected fun finish() {
            dismissAllowingStateLoss()
            onFinish?.invoke()
        }
    }

    /** Offers a video for coins: the action plays the reward video of the ad position; its end ends the flow. */
    class RedPacketVideoDialog : RedPacketDialog() {
        /**
         * Holds the worker from the latest tap, so a repeat tap or onDestroy can destroy it.
         */
        private var adWorker: AdWorker? = null

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            view.findViewById<TextView>(R.id.tv_red_packet_title).setText(R.string.red_packet_video_title)
            view.findViewById<TextView>(R.id.tv_red_packet_action).setText(R.string.red_packet_video_action)
        }

        override fun onAction() {
            // A repeat tap destroys the earlier worker before it makes a new one, so only the
            // newest worker is held.
            adWorker?.destroy()
            val worker = AdWorker(requireActivity(), SceneAdRequest(params?.getSourceId()))
            adWorker = worker
            worker.setAdListener(object : AdCallback() {
                override fun onAdLoaded() {
                    // If the fragment has lost its activity, the ad loads but is not shown, and
                    // finish is not called on this path.
                    activity?.let { worker.show(it) }
                }

                // A load failure, a show failure and a close all end the flow the same way,
                // through finish.
                override fun onAdFailed(msg: String?) = finish()

                override fun onAdShowFailed() = finish()

                override fun onAdClosed() = finish()
            })
            worker.load()
        }

        override fun onDestroy() {
            // Releases the last worker together with the dialog.
            adWorker?.destroy()
            super.onDestroy()
        }
    }

    /** Shows the coins a red packet gave and the user's total; the action takes them. */
    class RedPacketFlowDialog : RedPacketDialog() {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Each count goes through its format string. With coin 30 and total 1200, the title
            // uses 30 and the text uses 1200. With no params bound, both counts read 0.
            view.findViewById<TextView>(R.id.tv_red_packet_title).text = getString(R.string.red_packet_coin, params?.coin ?: 0)
            view.findViewById<TextView>(R.id.tv_red_packet_text).text = getString(R.string.red_packet_total, params?.totalCoin ?: 0)
            view.findViewById<TextView>(R.id.tv_red_packet_action).setText(R.string.red_packet_take)
        }

        /**
         * Taking the coins only closes the dialog and runs the finish listener. Any crediting of
         * coins is left to that listener.
         */
        override fun onAction() = finish()
    }

    /** A dialog of the given layout: its confirm view runs the confirm listener, and both it and its cancel view close it. */
    open class BaseDialog : DialogFragment() {
        /**
         * Stays 0 until setLayoutRes is called. Subclasses set it in init, so it is ready before
         * onCreateView.
         */
        private var layoutRes = 0
        private var onConfirm: (() -> Unit)? = null

        fun setLayoutRes(layoutRes: Int) {
            this.layoutRes = layoutRes
        }

        fun setOnConfirmListener(listener: () -> Unit) {
            onConfirm = listener
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(layoutRes, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Both views are optional. The safe calls skip a view the layout lacks, so a layout
            // may have either view, both or neither. Confirm dismisses the dialog before it runs
            // the listener.
            view.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
                dismissAllowingStateLoss()
                onConfirm?.invoke()
            }
            view.findViewById<View>(R.id.tv_cancel)?.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /** Tells that the smart alerts take no more cities. */
    class SmartNotifyTipDialog : BaseDialog() {
        init {
            // Runs on every construction, including when the framework recreates the fragment
            // through its no-argument constructor, so the layout is always set.
            setLayoutRes(R.layout.dialog_smart_notify_tip)
        }
    }

    /** A list to pick one item from, under a title. */
    abstract class SelectDialog<T> : DialogFragment() {
        /**
         * Set through the typed setters of the subclasses. If it is null, a tapped row only closes
         * the dialog.
         */
        private var onSelect: ((T) -> Unit)? = null

        protected fun setOnSelect(listener: (T) -> Unit) {
            onSelect = listener
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_smart_notify_select, container, false)

        /** Lists the items, each under its name. */
        protected fun showItems(view: View, items: List<Pair<String?, T>>) {
            val list = view.findViewById<LinearLayout>(R.id.ll_select_items)
            // Clearing first keeps rows from doubling when showItems runs again on the same view.
            list.removeAllViews()
            for ((name, item) in items) {
                // The row layout's root must be a TextView for this cast to work. Each row's click
                // listener captures its own item.
                val row = LayoutInflater.from(view.context).inflate(R.layout.item_smart_notify_select, list, false) as TextView
                row.text = name
                row.setOnClickListener {
                    dismissAllowingStateLoss()
                    onSelect?.invoke(item)
                }
                list.addView(row)
            }
        }
    }

    /** Picks one of the user's saved cities. */
    class SmartNotifySelectCityDialog : SelectDialog<NotifyCity>() {
        fun setOnCitySelectListener(listener: (NotifyCity) -> Unit) = setOnSelect(listener)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            view.findViewById<TextView>(R.id.tv_select_title).setText(R.string.smart_notify_select_city)
            // The rows are built inside view.post, so they are added on the UI thread whichever
            // thread the callback uses. An error leaves only the title showing.
            CityRepository.getInstance(requireContext()).loadCitiesAsync(object : CityRepository.CityListCallback {
                override fun onSuccess(cities: List<com.obraren.database.bean.CityInfo>?) {
                    // A null list gives no rows. Each city's name is both the row text and the
                    // NotifyCity's name, paired with its city code.
                    view.post { showItems(view, cities.orEmpty().map { Pair(it.name__cn, NotifyCity(it.name__cn, it.cityCode)) }) }
                }

                override fun onError(error: String?) {}
            })
        }
    }

    /** Picks the weather to watch: air quality, rain, temperature change, or all. */
    class SmartNotifySelectWeatherDialog : SelectDialog<NotifyWeatherType>() {
        fun setOnWeatherSelectListener(listener: (NotifyWeatherType) -> Unit) = setOnSelect(listener)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            view.findViewById<TextView>(R.id.tv_select_title).setText(R.string.smart_notify_select_weather)
            // Types are numbered from 1 in the array's order: the first string becomes type 1 and
            // the third becomes type 3.
            showItems(view, resources.getStringArray(R.array.smart_notify_weather_types).mapIndexed { index, name ->
                Pair(name, NotifyWeatherType(index + 1, name))
            })
        }
    }
}
