package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.obraren.location.bean.LocationModel
import java.lang.ref.WeakReference

/**
 * The user's location: the last fix of the running app, else the one saved with the settings.
 */
object LocationStore {

    private var lastFix: LocationModel? = null
    private var fixApp = WeakReference<Application>(null)

    /** Keeps a new fix (null forgets it). */
    @JvmStatic
    fun update(model: LocationModel?) {
        lastFix = model
        fixApp = WeakReference(Utils.getApp())
    }

    @JvmStatic
    fun getLocation(): LocationModel? =
        (if (fixApp.get() === Utils.getApp()) lastFix else null) ?: PrefsStore.getLocationModel(Utils.getApp())

    fun getCurrentLocation(): LocationModel? = getLocation()

    fun getLastLocation(): LocationModel? = getLocation()

    fun currentLocation(): LocationModel? = getLocation()

    /** The location if it names a place (an area code), else null. */
    fun resolve(model: LocationModel?): LocationModel? =
        if (model != null && !model.adCode.isNullOrEmpty()) model else null
}
