/*
 * Holds two optional, mutable title strings; @Keep preserves the class during shrinking.
 */
package com.obraren.weather.smartnotify.tab

import androidx.annotation.Keep

@Keep
data class TitleBean(var title: String? = null, var title2: String? = null)
