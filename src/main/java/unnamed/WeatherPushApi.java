package unnamed;

import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.obraren.tool.network.response.IResponse;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Asks the server for a city's weather push of a type (1 the morning's, 9 the afternoon's,
 * 3 tomorrow's, 10 the day's word, 4 rain coming, 8 the warnings in force, 11 the morning
 * greeting), for the device's date and hour. Answers come on the main thread.
 */
public final class WeatherPushApi {

    private static final WeatherPushApi INSTANCE = new WeatherPushApi();

    private WeatherPushApi() {
    }

    public static WeatherPushApi getInstance() {
        return INSTANCE;
    }

    /** The refresh flag is passed on to the server. */
    private static String url(String cityCode, int type, boolean refresh) {
        Date now = new Date();
        return RequestBuilder.buildUrl("push/data?code=" + URLEncoder.encode(cityCode == null ? "" : cityCode, StandardCharsets.UTF_8)
                + "&type=" + type + "&refresh=" + refresh
                + "&date=" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)
                + "&hour=" + new SimpleDateFormat("H", Locale.US).format(now));
    }

    public void requestPushData(String cityCode, int type, boolean refresh, IResponse<WeatherPushDataBean> callback) {
        HttpClient.request(url(cityCode, type, refresh)).execute(WeatherPushDataBean.class, callback);
    }

    /** The answer's data as the server wrote it (JSON). */
    public void requestPushDataRaw(String cityCode, int type, boolean refresh, IResponse<String> callback) {
        HttpClient.request(url(cityCode, type, refresh)).execute(String.class, callback);
    }
}
