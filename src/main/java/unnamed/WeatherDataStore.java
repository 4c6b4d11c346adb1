package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

/**
 * What the timed weather pushes keep: the day's push counts, and the user's warning and rain push
 * switches (on until switched off); the location and city are those of {@link PrefsStore}.
 */
public class WeatherDataStore extends PrefsStore {

    private static final String FILE = "weather_push";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveTimeWeatherPushBean(Context context, TimeWeatherPushBean bean) {
        prefs(context).edit().putString("time_push", JSON.toJSONString(bean)).apply();
    }

    public static TimeWeatherPushBean getTimeWeatherPushBean(Context context) {
        return JSON.parseObject(prefs(context).getString("time_push", null), TimeWeatherPushBean.class);
    }

    public static boolean isWarningPushEnabled(Context context) {
        return prefs(context).getBoolean("warning_push", true);
    }

    public static boolean isRainfallPushEnabled(Context context) {
        return prefs(context).getBoolean("rainfall_push", true);
    }
}
