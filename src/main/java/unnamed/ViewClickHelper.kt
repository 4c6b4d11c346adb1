/*
 * Lets Java code set a lambda as a view's click listener.
 */
package unnamed

import android.view.View

/**
 * Click handling of views.
 */
object ViewClickHelper {

    @JvmStatic
    fun onClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
