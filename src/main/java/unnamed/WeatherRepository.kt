package unnamed

import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.WeatherPageDataBean

/**
 * A city's weather now, for the widgets: the weather page of the weather client, handed on when
 * the server answers (the second argument names the asking widget and changes nothing).
 */
object WeatherRepository {

    fun fetchRealtime(cityCode: String?, source: String, callback: (WeatherPageDataBean) -> Unit) {
        AdLoader2.getInstance().requestPageWeather(cityCode, 1, object : IResponse<WeatherPageDataBean> {
            override fun onSuccess(data: WeatherPageDataBean?) {
                data?.let(callback)
            }

            override fun onFailure(code: String?, msg: String?) {}
        })
    }
}
