/*
 * Part of the backend stand-in (see BackendServer): a city's weather pushes, computed from its
 * weather (WeatherApis' climate model) for the request's date and hour (code=, date=, hour=).
 *   push/data?type=  {pushMsg: {title, content, type}} by type: 1 the day's weather, 9 the
 *                    afternoon's, 3 tomorrow's, 10 the day's word (what to wear), 11 a morning
 *                    greeting; 4 rain coming (today from the hour on, else tomorrow; no pushMsg
 *                    when neither rains); 8 {pushMsgList: the warnings in force}
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class PushApis {

    private PushApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        apis.put("/push/data", PushApis::push);
    }

    private static Object push(BackendServer.Request request) {
        String type = request.param("type");
        WeatherApis.Place place = WeatherApis.Place.of(request);
        String name = place.city.getString("name");
        WeatherApis.Day today = place.day(place.date);
        WeatherApis.Day tomorrow = place.day(place.date.plusDays(1));
        JSONObject answer = new JSONObject(true);
        switch (type == null ? "" : type) {
            case "1":
                answer.put("pushMsg", msg(1, name + " today: " + WeatherApis.words(today.skycon),
                        range(today) + ", " + WeatherApis.keypoint(place)));
                break;
            case "9":
                answer.put("pushMsg", msg(9, name + " this afternoon: " + WeatherApis.words(today.skyconAt(15)),
                        today.temperatureAt(15) + "° at 15:00, air " + WeatherApis.aqiLevel(today.aqi).toLowerCase()));
                break;
            case "3":
                int change = tomorrow.max - today.max;
                answer.put("pushMsg", msg(3, name + " tomorrow: " + WeatherApis.words(tomorrow.skycon), range(tomorrow)
                        + (Math.abs(change) < 3 ? ", like today" : change > 0 ? ", warmer by " + change + "°" : ", cooler by " + -change + "°")));
                break;
            case "10":
                answer.put("pushMsg", msg(10, "What to wear in " + name + " today", WeatherApis.dressing(today)));
                break;
            case "11":
                answer.put("pushMsg", msg(11, "Good morning, " + name, WeatherApis.words(today.skycon) + ", " + range(today)));
                break;
            case "4":
                if (today.rain > 0 && today.rainTo >= place.hour) {
                    answer.put("pushMsg", msg(4, "Rain in " + name + " today", WeatherApis.words(today.skycon) + " from "
                            + WeatherApis.Day.clock(Math.max(today.rainFrom, place.hour)) + " to " + WeatherApis.Day.clock(today.rainTo + 1) + ", take an umbrella"));
                } else if (tomorrow.rain > 0) {
                    answer.put("pushMsg", msg(4, "Rain in " + name + " tomorrow", WeatherApis.words(tomorrow.skycon) + " from "
                            + WeatherApis.Day.clock(tomorrow.rainFrom) + ", take an umbrella"));
                }
                break;
            case "8":
                JSONArray list = new JSONArray();
                for (Object each : WeatherApis.warnings(place)) {
                    JSONObject warning = (JSONObject) each;
                    list.add(msg(8, warning.getString("title"), warning.getString("description")));
                }
                answer.put("pushMsgList", list);
                break;
            default:
                throw new BackendServer.ApiError(400, "unknown push type " + type);
        }
        return answer;
    }

    private static String range(WeatherApis.Day day) {
        return day.min + "° to " + day.max + "°";
    }

    private static JSONObject msg(int type, String title, String content) {
        JSONObject msg = new JSONObject(true);
        msg.put("title", title);
        msg.put("content", content);
        msg.put("type", type);
        return msg;
    }
}
