/*
 * Sets up two test images on a card so each opens HealthTestActivity, iv_test1 with 2 and iv_test2
 * with 1, and then records an EventTracker event. Nothing is clickable until bindClicks is called,
 * and calling it again replaces both listeners.
 */
package com.obraren.keephealth.holder

import android.view.View
import android.widget.ImageView
import com.obraren.keephealth.activity.HealthTestActivity
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import unnamed.EventTracker
import unnamed.StringDecoder

class KeepHealthContentHolder constructor(itemView: View) : BaseHolder(itemView) {


    fun bindClicks() {
        itemView.findViewById<ImageView>(R.id.iv_test1).setOnClickListener {
            HealthTestActivity.start(itemView.context, 2)
            val eventName = StringDecoder.decode("")
            // The decoded values are spread as separate arguments, which gives the same call shape
            // as the direct five-argument call below.
            val strings: Array<String> = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            EventTracker.track(eventName, *strings)
        }
        itemView.findViewById<ImageView>(R.id.iv_test2).setOnClickListener {
            HealthTestActivity.start(itemView.context, 1)
            EventTracker.track(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
        }
    }


}
