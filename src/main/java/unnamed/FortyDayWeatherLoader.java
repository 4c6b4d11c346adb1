/*
 * A single shared loader that asks the server for forty-day weather for a city code. It hands the
 * parsed MoJiFortyDayWeatherReport to the caller's IResponse through HttpClient.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.fortydays.net.bean.MoJiFortyDayWeatherReport;

/**
 * Asks the server for a city's next forty days.
 */
public final class FortyDayWeatherLoader {

    private static final FortyDayWeatherLoader INSTANCE = new FortyDayWeatherLoader();

    private FortyDayWeatherLoader() {
    }

    public static FortyDayWeatherLoader getInstance() {
        return INSTANCE;
    }

    public void requestFortyDayWeather(String cityCode, IResponse<? super MoJiFortyDayWeatherReport> callback) {
        // The city code goes into the query as given, without URL encoding. The explicit report
        // class tells HttpClient what to parse, because the callback's wildcard type does not name
        // it.
        HttpClient.request(RequestBuilder.buildUrl("weather/fortyDays?code=" + cityCode))
                .execute(MoJiFortyDayWeatherReport.class, callback);
    }
}
