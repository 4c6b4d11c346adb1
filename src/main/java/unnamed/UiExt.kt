package unnamed

import android.view.View

/** Hides the view (GONE). */
fun View.hide() {
    visibility = View.GONE
}

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View?.bindClick(action: () -> Unit) {
    this?.setOnClickListener { action() }
}

/** Sends the value on the bus channel named by this string (see [AdReporter]). */
fun String.report(value: Int) {
    AdReporter.report(this, value)
}
