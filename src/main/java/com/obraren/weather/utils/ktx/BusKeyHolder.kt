/*
 * Exposes one decoded string constant to Java callers as a static field through @JvmField.
 */
package com.obraren.weather.utils.ktx

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
object BusKeyHolder {
    @JvmField
    val NOTIFY_CSA_S_CITY: String = StringDecoder.decode("")
}
