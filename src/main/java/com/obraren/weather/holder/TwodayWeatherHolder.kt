/*
 * Binds a two-day weather header made of the today and tomorrow forecast cards plus a rotating
 * strip of weather reminders. setReminders stores the list and resets the index.
 * refreshReminderViews then draws the current reminder, and restartAutoScroll schedules
 * advanceReminder every 5 seconds, which steps the index, redraws and reschedules itself. Reminder
 * styling is picked first by status and then by type, so the type branch can override what the
 * status branch set. Card taps go through throttled listeners that call back into postTabEvent,
 * and stopAutoScroll cancels the pending step.
 */
package com.obraren.weather.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.PageConfigBean
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.view.WeatherHeaderItemNewLayout

import org.greenrobot.eventbus.EventBus

import unnamed.HandlerUtils
import unnamed.StatisticsTracker
import unnamed.TabChangeEvent
import unnamed.StringDecoder
import unnamed.WeatherWarningDialog

class TwodayWeatherHolder(itemView: View) : BaseHolder(itemView) {
    /**
     * Dialog showing for a reminder tap, or null; the dismiss listener clears it so only one such
     * dialog is opened at a time.
     */
    private var reminderDialog: WeatherWarningDialog? = null
    /**
     * Position in reminders of the entry being shown; setReminders resets it to 0 and
     * advanceReminder wraps it back to 0 past the last entry.
     */
    private var currentIndex = 0
    /**
     * Latest list given to setReminders; the draw, rotation and click paths all read the entry at
     * currentIndex.
     */
    private var reminders: List<PageConfigBean.WeatherPageDTO.ReminderResponse?>? = null
    /**
     * The advance step scheduled through HandlerUtils, kept so restartAutoScroll and
     * stopAutoScroll can remove it.
     */
    private var autoScrollRunnable: Runnable? = null
    private var weatherTitle: String = ""
    private var weatherSubtitle: String = ""
    private var weatherFooter: String = ""

    /**
     * The switcher factory has to be installed before any reminder text is set on the
     * TextSwitcher, and the card listeners are attached once per holder.
     */
    init {
        initTextSwitcher()
        initClickListeners()
    }

    /**
     * Only stores the title and subtitle; realTimeBean is not read here.
     */
    fun setRealTimeData(
        realTimeBean: RealTimeBean?,
        weatherTitle: String,
        weatherSubtitle: String
    ) {
        this.weatherTitle = weatherTitle
        this.weatherSubtitle = weatherSubtitle
    }

    /**
     * Needs at least three entries and binds entries 1 and 2 to the today and tomorrow cards, so
     * entry 0 is not shown; a two-entry list returns without touching either card.
     */
    fun setForecast(data: List<Forecast15DayBean>?) {
        if (data == null || data.size < 3) {
            return
        }

        itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_today).bindForecast(
            StringDecoder.decode(""),
            data[1],
        )

        itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_tomorrow).bindForecast(
            StringDecoder.decode(""),
            data[2],
        )
    }

    /**
     * A null list changes nothing. A non-null list shows the reminder container and resets the
     * index even when empty; an empty list then stops before drawing or scheduling, and an advance
     * already pending finds size 0 and returns without rescheduling, which ends the rotation.
     */
    fun setReminders(list: List<PageConfigBean.WeatherPageDTO.ReminderResponse>?) {

        if (null == list) return
        itemView.findViewById<LinearLayout>(R.id.rv_suit_list).visibility = View.VISIBLE
        reminders = list

        currentIndex = 0
        if (list.isEmpty()) return
        refreshReminderViews()
        restartAutoScroll()
    }

    /**
     * Cancels the stored step through HandlerUtils before posting a fresh one 5000 ms out, so the
     * 5-second wait restarts from this call.
     */
    fun restartAutoScroll() {
        val runnable = autoScrollRunnable
        if (runnable != null) {
            HandlerUtils.removeCallbacks(runnable)
            autoScrollRunnable = null
        }
        if (autoScrollRunnable == null) {
            // 每 5 秒切换到下一条提醒
            val newRunnable = Runnable { advanceReminder() }
            autoScrollRunnable = newRunnable
            HandlerUtils.postDelayed(newRunnable, 5000)
        }
    }


    /**
     * Runs two 200 ms animators on ll_waring_tips over the same property: the first goes from 1 to
     * 0, and when it ends the background is swapped to bgRes and the second goes from 0 to 1, so
     * the new background appears at the midpoint of a 400 ms transition.
     */
    private fun animateWarningBackground(bgRes: Int) {
        val animUp = ObjectAnimator.ofFloat(
            itemView.findViewById<LinearLayout>(R.id.ll_waring_tips),
            StringDecoder.decode(""),
            1f,
            0f
        )
        val animDown = ObjectAnimator.ofFloat(
            itemView.findViewById<LinearLayout>(R.id.ll_waring_tips),
            StringDecoder.decode(""),
            0f,
            1f
        )
        animUp.duration = 200
        animDown.duration = 200
        animUp.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                    .setBackgroundResource(bgRes)
                animDown.start()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        // The return animator needs no follow-up, so it gets a listener that ignores every event.
        animDown.addListener(EmptyAnimatorListener())
        animUp.start()
    }

    private fun refreshReminderViews() {
        // Both values are forced non-null: a null list, reminder, status or type at currentIndex
        // throws NullPointerException, and an index past the list end throws from get.
        var status = reminders?.get(currentIndex)?.status!!
        var type = reminders?.get(currentIndex)?.type!!
        // 按状态切换提示样式
        when (status) {
            1 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(R.drawable.shape_36a9f6_crn5)
            }

            2 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(R.drawable.shape_d23c0a_crn5)

            }

            3 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(R.drawable.shape_50cda5_crn5)

            }

            4 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility =
                    View.GONE
                // If the warning row is already visible the background change is animated through
                // animateWarningBackground; otherwise the background is set directly and the row
                // made visible with no animation, so going from status 4 to status 5 animates to
                // bg_2.
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE) {
                    animateWarningBackground(R.mipmap.icon_header_muit_warning_bg_1)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_1)
                    //多预警不动画
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility =
                        View.VISIBLE
                }

            }

            5 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility =
                    View.GONE
                // The type-1 branch further down sets this same view's background again, and that
                // later call is the one that stays.
                if (type == 1) {
                    itemView.findViewById<TextView>(R.id.tv_waring_tips_img).setBackgroundResource(R.mipmap.icon_warning_low_temperature_small)

                }
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE) {
                    animateWarningBackground(R.mipmap.icon_header_muit_warning_bg_2)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility =
                        View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_2)
                }
            }

            6 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility =
                    View.GONE
                // When the row is already visible this animates to bg_1; only the not-yet-visible
                // path sets bg_3.
                if (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE) {
                    animateWarningBackground(R.mipmap.icon_header_muit_warning_bg_1)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_3)
                }
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
            }
        }

        // 需要区分icon

        when (type) {
            // Type sets the icons on both rows and runs after the status branch, so where both
            // touch the same view the type decides the final look.
            1 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_small_img)

                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_high_temperature)

            }

            2 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_wind_small_img)

                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_wind_small)

            }

            3 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_life_small_img)

                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_high_temperature)

            }

            // Type 4 overrides the status branch: it shows the normal row and hides the warning
            // row even for statuses 4 to 6, and picks text color and background from the status
            // again.
            4 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_rainy_storm)
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility =
                    View.VISIBLE
                //颜色区分
                var bg = 0
                var tvColor = 0
                // Only statuses 1 to 4 are mapped; for any other status tvColor and bg stay 0, so
                // the text gets color 0 and setBackgroundResource(0) removes the background.
                when (status) {
                    1 -> {
                        tvColor = Color.parseColor(StringDecoder.decode(""))
                        bg = R.drawable.shape_50cda5_crn5
                    }

                    2 -> {
                        tvColor = Color.parseColor(StringDecoder.decode(""))
                        bg = R.drawable.shape_36a9f6_crn5
                    }

                    3 -> {
                        tvColor = Color.parseColor(StringDecoder.decode(""))
                        bg = R.drawable.shape_ff7d00_crn5
                    }

                    4 -> {
                        tvColor = Color.parseColor(StringDecoder.decode(""))
                        bg = R.drawable.shape_50cda5_crn5
                    }
                }

                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(tvColor)
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(bg)

            }
        }

        // The same weatherText goes to both rows' labels, while reminderText goes through the
        // switcher into the marquee TextView built by the factory.
        itemView.findViewById<TextView>(R.id.tv_waring_tips_text)
            .setText(reminders?.get(currentIndex)?.weatherText)
        itemView.findViewById<TextView>(R.id.tv_temperature_upDown)
            .setText(reminders?.get(currentIndex)?.weatherText
            )
        itemView.findViewById<TextSwitcher>(R.id.tv_temperature_muit_switchtext)
            .setText(reminders?.get(currentIndex)?.reminderText)
        // The listener is replaced on each redraw but reads currentIndex when tapped, so it opens
        // whichever reminder is showing at tap time; frameText is preferred over reminderText, and
        // if both are null the tap does nothing.
        itemView.findViewById<LinearLayout>(R.id.rv_suit_list).setOnClickListener {
            val text =
                reminders?.get(currentIndex)?.frameText ?: reminders?.get(currentIndex)?.reminderText
            if (text == null) {
                return@setOnClickListener
            }

            // A dialog opens only when none is showing, and the dismiss listener clears the
            // reference so the next tap can open a new one; status, weatherText and type are
            // forced non-null here.
            if (reminderDialog == null) {
                reminderDialog = WeatherWarningDialog(
                    itemView.getContext(), text, reminders?.get(currentIndex)?.status!!,
                    reminders?.get(currentIndex)?.weatherText!!,
                    reminders?.get(currentIndex)?.type!!
                )
                    .also {
                        it.setOnDismissListener {
                            reminderDialog = null
                        }
                    }
                reminderDialog?.show()
                // This analytics event is recorded only when a new dialog was opened.
                StatisticsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
    }

    /**
     * Wraps to the start after the last reminder, so with three reminders the index goes 0, 1, 2,
     * 0; it then redraws and schedules the next step, which keeps the 5-second cycle going.
     */
    private fun advanceReminder() {
        if (reminders == null) {
            return
        }

        val size = reminders!!.size
        if (size < 1) {
            return
        }

        if ((currentIndex + 1) < size) {
            currentIndex++
        } else {
            currentIndex = 0
        }

        refreshReminderViews()
        restartAutoScroll()
    }


    /**
     * Maps card index 1 to TabChangeEvent(1001) and 2 to TabChangeEvent(1002) on the default
     * EventBus; any other index posts nothing.
     */
    internal fun postTabEvent(index: Int) {
        when (index) {
            1 -> EventBus.getDefault().post(TabChangeEvent(1001))
            2 ->
                EventBus.getDefault().post(TabChangeEvent(1002))

        }
    }

    private fun initTextSwitcher() {
        itemView.findViewById<TextSwitcher>(R.id.tv_temperature_muit_switchtext)
            .setFactory {
                val tv = TextView(itemView.getContext())
                tv.textSize = 13f
                tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
                tv.setSingleLine(true)
                // A marquee scrolls only while its TextView is selected, and a repeat limit of -1
                // keeps it scrolling indefinitely.
                tv.setSelected(true)
                tv.setPadding(8, 0, 0, 0)
                tv.canScrollHorizontally(1)
                tv.setMarqueeRepeatLimit(-1)
                tv.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                tv.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                tv

            }
    }

    /**
     * Removes the pending advance but keeps the reference; a later restartAutoScroll or
     * setReminders call starts the cycle again.
     */
    fun stopAutoScroll() {
        HandlerUtils.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Adds nothing to BaseHolder; this holder's data arrives through the setters above.
     */
    override fun bindData(data: Any?, type: String) {
        super.bindData(data, type)
    }

    /**
     * Both cards get throttled listeners that ignore further taps for 1500 ms after a click; the
     * today card posts tab 1 and the tomorrow card posts tab 2.
     */
    @SuppressLint("CheckResult")
    private fun initClickListeners() {
        run {
            val clickedView = itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_today)
            clickedView.setOnClickListener(
                TodayThrottleClickListener(
                    clickedView,
                    1500L,
                    this
                )
            )
        }

        run {
            val clickedView = itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_tomorrow)
            clickedView.setOnClickListener(
                TomorrowThrottleClickListener(
                    clickedView,
                    1500L,
                    this
                )
            )
        }
    }

}
