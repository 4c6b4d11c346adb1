package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.obraren.weather.R
import com.obraren.weather.model.bean.Forecast15DayBean

/**
 * The smart alerts' helpers: their view model, sizes, and the checks of a forecast day. A check
 * gives the alert's text, whether it is raised, and the value it looked at.
 */
object SmartNotifyExt {

    /** Air worse than this index is worth an alert. */
    private const val POLLUTED_AQI = 100

    /** A change of the highest temperature from the day before of this many degrees is worth an alert. */
    private const val TEMPERATURE_CHANGE = 5

    fun dpToPx(dp: Int): Float = dp * Utils.getApp().resources.displayMetrics.density

    fun <T : ViewModel> obtainViewModel(fragment: Fragment, modelClass: Class<T>): T =
        ViewModelProvider(fragment, ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application))
            .get(modelClass)

    fun checkAirQuality(entity: SmartNotifyEntity, day: Forecast15DayBean): Triple<String, Boolean, Int> {
        val aqi = day.aqi?.avg ?: 0
        return Triple(Utils.getApp().getString(R.string.smart_notify_air_alert, day.aqi?.avgDesc, aqi), aqi > POLLUTED_AQI, aqi)
    }

    fun checkRain(entity: SmartNotifyEntity, day: Forecast15DayBean): Triple<String, Boolean, Int> {
        val sky = day.skyconValue.orEmpty()
        val probability = day.daytimePrecipitation?.probability ?: 0
        return Triple(
            Utils.getApp().getString(R.string.smart_notify_rain_alert, day.skyconDesc, probability),
            sky.contains("RAIN") || sky.contains("SNOW"), probability
        )
    }

    fun checkTemperature(entity: SmartNotifyEntity, day: Forecast15DayBean, dayBefore: Forecast15DayBean): Triple<String, Boolean, Int> {
        val change = (day.temperature?.max ?: 0) - (dayBefore.temperature?.max ?: 0)
        val text = Utils.getApp().getString(
            if (change < 0) R.string.smart_notify_cooler_alert else R.string.smart_notify_warmer_alert, Math.abs(change)
        )
        return Triple(text, Math.abs(change) >= TEMPERATURE_CHANGE, change)
    }
}
