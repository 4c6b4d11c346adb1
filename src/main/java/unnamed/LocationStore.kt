package unnamed

import com.blankj.utilcode.util.Utils
import com.obraren.location.bean.LocationModel

/**
 * The user's location: the last fix of this run, else the one saved with the settings.
 */
object LocationStore {

    private var lastFix: LocationModel? = null

    /** Keeps a new fix (null forgets it). */
    @JvmStatic
    fun update(model: LocationModel?) {
        lastFix = model
    }

    @JvmStatic
    fun getLocation(): LocationModel? = lastFix ?: PrefsStore.getLocationModel(Utils.getApp())

    fun getCurrentLocation(): LocationModel? = getLocation()

    fun getLastLocation(): LocationModel? = getLocation()

    fun currentLocation(): LocationModel? = getLocation()

    /** The location if it names a place (an area code), else null. */
    fun resolve(model: LocationModel?): LocationModel? =
        if (model != null && !model.adCode.isNullOrEmpty()) model else null
}
