package unnamed

import android.util.Log

/** Logs [msg] under this string as its tag. */
fun String.log(msg: String) {
    Log.d(this, msg)
}
