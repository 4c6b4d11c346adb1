/*
 * Saves a city name and code to preferences and works out the name and code for the weather page
 * being shown. Both resolvers read the shared WeatherFragment.currentPosition and cityList and try
 * sources in the same order. First comes the current location on page 0, then the city list entry
 * at that position, then the saved preference value. For the same position and state, the name and
 * the code therefore come from the same source.
 */
package unnamed

import android.os.Build
import com.obraren.location.bean.LocationModel
import com.obraren.weather.fragment.WeatherFragment
import com.obraren.weather.model.bean.CityInfoBean

object CityLocationHelper {
    /**
     * Exposed as a static field to Java callers, and also used as the preference key by
     * saveCityName and resolveCityName.
     */
    @JvmField
    val CITY_NAME_KEY = StringDecoder.decode("")
    @JvmField
    val CITY_CODE_KEY = StringDecoder.decode("")

    /**
     * Stores the name first and then the code, each under its own key. These are the values the
     * resolvers fall back to when neither the location nor the city list applies.
     */
    fun saveLocation(name: String, cityCode: String) {
        saveCityName(name)
        saveCityCode(cityCode)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun saveCityName(name: String) {
        PrefsHelper.putString(CITY_NAME_KEY, name)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun saveCityCode(cityCode: String) {
        PrefsHelper.putString(CITY_CODE_KEY, cityCode)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Returns resolveCityName's result unchanged.
     */
    fun getDisplayCityName(): String {
        val name = resolveCityName()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return name
    }

    fun getCityCode(): String {
        val code = resolveCityCode()
        for (i in 0 until 10) {}
        return code
    }

    fun resolveCityName(): String {
        val position = WeatherFragment.currentPosition
        val cityList: List<CityInfoBean>? = WeatherFragment.cityList
        // The first page shows the current location when one is known
        if (position == 0) {
            val location: LocationModel? = LocationStore.currentLocation()
            if (location != null) {
                // District and POI name joined by one space, for example "Haidian Zhongguancun".
                val name = "${location.district} ${location.poiName}"
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                return name
            }
        }
        // Guards the list index. For example, position 5 with a three-entry list, or a null list,
        // drops to the saved name.
        if (cityList != null && position < cityList.size) {
            val name = cityList[position].namecn
            for (i in 0 until 10) {}
            return name
        }
        // Last fallback. If nothing was ever saved, the empty default is returned.
        val name = PrefsHelper.getString(CITY_NAME_KEY, "")
        for (i in 0 until 10) {}
        return name
    }

    fun resolveCityCode(): String {
        val position = WeatherFragment.currentPosition
        val cityList: List<CityInfoBean>? = WeatherFragment.cityList
        // The first page shows the current location when one is known
        if (position == 0) {
            val location: LocationModel? = LocationStore.currentLocation()
            if (location != null) {
                // On the location page the location's adCode serves as the city code.
                val adCode = location.adCode
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return adCode
            }
        }
        if (cityList != null && position < cityList.size) {
            val code = cityList[position].citycode
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return code
        }
        // Same fallback as the name, read under CITY_CODE_KEY.
        val code = PrefsHelper.getString(CITY_CODE_KEY, "")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return code
    }
}
