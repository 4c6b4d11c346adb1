/*
 * Drives the new-user and home guide flow of a MainActivity through EventBus. The instance
 * subscribes itself when built, and it needs setActivity before events arrive or the guide calls
 * are skipped; unregister2 ends the subscription. checkNewUserGuide posts an opening event, and
 * onShowHomeGuide turns each event code into an activity call, a delayed widget request or a
 * further event that loops back to the same handler.
 */
package com.quavafen.template.module.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdStateChecker
import unnamed.EventStatistics
import unnamed.GuideState
import unnamed.HomeGuideEvent
import unnamed.StringDecoder
import unnamed.WidgetHelper

class NewUserStep {

    init {
        EventBus.getDefault().register(this)
    }

    private fun addWidget() {
        GlobalScope.launch {
            // The widget is requested 1.5 s later on the main thread with whatever activity is set
            // at that moment, which may be null.
            delay(1500)
            withContext(Dispatchers.Main) {
                WidgetHelper.addWidget(activity)
            }
        }
    }

    private var activity: MainActivity? = null

    fun setActivity(activity: MainActivity?) {
        // A null argument is ignored, so an earlier activity stays in place.
        if (activity == null) {
            return
        }
        this.activity = activity
    }

    fun unregister2() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHomeGuide(event: HomeGuideEvent) {
        when (event.what) {
            4 -> {
                activity?.hideHomeGuide()
                EventStatistics.track(StringDecoder.decode(""))
            }

            // Code 2 queues the widget request and at once re-posts code 6, so the new-user guide
            // appears before the delayed widget.
            2 -> {
                addWidget()
                EventBus.getDefault().post(HomeGuideEvent(6))
            }

            10 -> {
                activity?.showHomeGuide()
            }

            6 -> {
                activity?.showNewUserGuide()
            }

            else -> {
            }
        }
    }

    fun checkNewUserGuide() {
        if (AdStateChecker.isReady()) {
            EventStatistics.track(StringDecoder.decode(""))
            EventBus.getDefault().post(HomeGuideEvent(6))
        } else {
            // Every branch ends at code 6, either directly or through code 2, which re-posts it.
            if (GuideState.isGuideShown()) {
                EventStatistics.track(StringDecoder.decode(""))
                EventBus.getDefault().post(HomeGuideEvent(2, false))
            } else {
                EventBus.getDefault().post(HomeGuideEvent(6))
                EventStatistics.track(StringDecoder.decode(""))
            }
        }
    }

}
