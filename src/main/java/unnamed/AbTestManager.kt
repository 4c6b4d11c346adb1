package unnamed

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils

/**
 * The A/B tests: each device falls into group A or B of a test, by its id, and stays there.
 */
class AbTestManager private constructor() {

    fun queryGroup(context: Context, testId: Int, callback: (Boolean) -> Unit) {
        callback(Math.floorMod((DeviceUtils.getAndroidID() + "/" + testId).hashCode(), 2) == 0)
    }

    companion object {
        private val instance = AbTestManager()

        fun getInstance(): AbTestManager = instance
    }
}
