package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.obraren.location.bean.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherRobotContentBean;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The weather client: asks the server for a city's weather (the page of the weather home, its
 * parts, the text of the voice broadcast). Each request names the city by its area code and
 * carries the device's date and hour, from which the server computes the days. Answers come on
 * the main thread; a callback may be null.
 */
public final class AdLoader2 {

    private static final AdLoader2 INSTANCE = new AdLoader2();
    private static final Type DOUBLES = new TypeReference<List<Double>>() { }.getType();
    private static final Type DAYS = new TypeReference<List<Forecast15DayBean>>() { }.getType();
    private static final Type ROBOT = new TypeReference<ArrayList<WeatherRobotContentBean>>() { }.getType();

    private AdLoader2() {
    }

    public static AdLoader2 getInstance() {
        return INSTANCE;
    }

    private static String url(String api, String cityCode, String... more) {
        StringBuilder url = new StringBuilder(RequestBuilder.buildUrl(api))
                .append("?code=").append(encode(cityCode))
                .append("&date=").append(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()))
                .append("&hour=").append(new SimpleDateFormat("H", Locale.US).format(new Date()));
        for (int i = 0; i + 1 < more.length; i += 2) {
            if (more[i + 1] != null) {
                url.append('&').append(more[i]).append('=').append(encode(more[i + 1]));
            }
        }
        return url.toString();
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static <T> void get(String url, Type type, IResponse<? super T> callback) {
        HttpClient.request(url).execute(type, new IResponse<T>() {
            @Override
            public void onSuccess(T data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    // the weather page: now, 24 hours, 15 days, warnings, life indices, air quality, reminders

    /** type: 1 the weather home's page, 2 the daily detail's page */
    public void requestPageWeather(String cityCode, int type, IResponse<? super WeatherPageDataBean> callback) {
        get(url("weather/page", cityCode, "type", String.valueOf(type)), WeatherPageDataBean.class, callback);
    }

    public void requestWeatherPage(String cityCode, int type, IResponse<? super WeatherPageDataBean> callback) {
        requestPageWeather(cityCode, type, callback);
    }

    public void requestWeatherPageData(String cityCode, int type, IResponse<? super WeatherPageDataBean> callback) {
        requestPageWeather(cityCode, type, callback);
    }

    /** The daily detail's page (type 2) as the configuration the 15 days' pages read. */
    public void requestPageConfig(String cityCode, IResponse<? super PageConfigBean> callback) {
        get(url("weather/page", cityCode, "type", "2"), PageConfigBean.class, callback);
    }

    /** Fetches a city's page ahead of showing it. */
    public void preload(String cityCode, IResponse<? super WeatherPageDataBean> callback) {
        requestPageWeather(cityCode, 1, callback);
    }

    public void load(String cityCode, IResponse<? super WeatherPageDataBean> callback) {
        preload(cityCode, callback);
    }

    public void requestGeneralWeather(String cityCode, String latitude, String longitude,
                                      IResponse<? super GeneralWeatherBean> callback) {
        get(url("weather/page", cityCode, "lat", latitude, "lng", longitude), GeneralWeatherBean.class, callback);
    }

    // its parts

    public void requestRealTime(String cityCode, String province, String cityName, IResponse<? super RealTimeBean> callback) {
        get(url("weather/realtime", cityCode), RealTimeBean.class, callback);
    }

    public void requestRealTimeWeather(String cityCode, String province, String cityName, IResponse<? super RealTimeBean> callback) {
        requestRealTime(cityCode, province, cityName, callback);
    }

    /** The 15 days, yesterday first. */
    public void requestForecast15Days(String cityCode, String province, String cityName,
                                      IResponse<? super List<Forecast15DayBean>> callback) {
        get(url("weather/days", cityCode), DAYS, callback);
    }

    public void requestForecast(String cityCode, String province, String cityName,
                                IResponse<? super List<Forecast15DayBean>> callback) {
        requestForecast15Days(cityCode, province, cityName, callback);
    }

    /** The rain of the next two hours, in mm an hour, every five minutes. */
    public void requestCurveData(String cityCode, String province, String cityName, IResponse<? super List<Double>> callback) {
        get(url("weather/rainCurve", cityCode), DOUBLES, callback);
    }

    public void requestDoubleList(String cityCode, IResponse<? super List<Double>> callback) {
        requestCurveData(cityCode, null, null, callback);
    }

    /** The text the voice broadcast reads. */
    public void requestVoiceText(String cityCode, String province, String cityName, IResponse<? super String> callback) {
        get(url("weather/voice", cityCode), String.class, callback);
    }

    public void request(String cityCode, String province, String cityName, IResponse<? super String> callback) {
        requestVoiceText(cityCode, province, cityName, callback);
    }

    // the weather robot of the chat, the links of the cards

    /** The robot's questions with their answers for the user's place (scene: the chat that asks). */
    public void requestRobotContents(String scene, IResponse<? super ArrayList<WeatherRobotContentBean>> callback) {
        LocationModel place = LocationStore.getLocation();
        get(url("robot/contents", place == null ? null : place.getAdCode(), "scene", scene), ROBOT, callback);
    }

    /** The link a card of the given type opens, as JSON text (whether to show it, and its page). */
    public void request(int type, IResponse<? super String> callback) {
        get(RequestBuilder.buildUrl("link/config") + "?type=" + type, String.class, callback);
    }
}
