@file:JvmName("ContextExt")

package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obraren.weather.ViewModelFactory

/** The activity a view's context stands for, through its wrappers. */
private fun Context.findActivity(): FragmentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

fun Context.findFragmentManager(): FragmentManager? = findActivity()?.supportFragmentManager

fun Context.findLifecycleOwner(): LifecycleOwner? = findActivity()

/** The activity's view model of the class, made by the app's factory. */
fun <T : ViewModel> Context.getViewModel(modelClass: Class<T>): T? = findActivity()?.let {
    ViewModelProvider(it, ViewModelFactory.getInstance(it.application)).get(modelClass)
}
