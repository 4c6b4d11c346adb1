/*
 * Part of the backend stand-in (see BackendServer): the weather robot of the chat. Its questions
 * (data/robot.json: category, what is asked, the question) are answered for the city (code=) on the
 * request's date (date=, hour=), from the days that WeatherApis computes for it.
 *   robot/contents   the questions with their answers
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class RobotApis {

    private RobotApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        apis.put("/robot/contents", request -> contents(WeatherApis.Place.of(request)));
    }

    private static JSONArray contents(WeatherApis.Place place) {
        JSONArray contents = new JSONArray();
        for (Object each : (JSONArray) BackendServer.data("robot.json")) {
            JSONObject question = (JSONObject) each;
            JSONObject content = new JSONObject(true);
            content.put("type", question.getIntValue("type"));
            content.put("question", question.getString("question"));
            content.put("answer", answer(place, question.getString("ask")));
            contents.add(content);
        }
        return contents;
    }

    private static String answer(WeatherApis.Place place, String ask) {
        String name = place.city.getString("name");
        WeatherApis.Day today = place.day(place.date);
        WeatherApis.Day tomorrow = place.day(place.date.plusDays(1));
        switch (ask) {
            case "today":
                return "Today in " + name + ": " + sky(today) + ".";
            case "tomorrow":
                return "Tomorrow in " + name + ": " + sky(tomorrow) + ".";
            case "trend": {
                WeatherApis.Day third = place.day(place.date.plusDays(3));
                int change = third.avg - today.avg;
                return change >= 2 ? "Yes, about " + change + "°C warmer in three days."
                        : change <= -2 ? "No, about " + -change + "°C cooler in three days."
                        : "It stays about the same, near " + today.avg + "°C.";
            }
            case "rainToday":
                return today.rain > 0 ? "Yes: " + WeatherApis.words(today.skycon).toLowerCase() + " from "
                        + WeatherApis.Day.clock(today.rainFrom) + " to " + WeatherApis.Day.clock(today.rainTo + 1)
                        + " (chance " + today.rainProbability + "%)."
                        : "No rain today in " + name + " (chance " + today.rainProbability + "%).";
            case "nextRain":
                for (int i = 0; i < 15; i++) {
                    WeatherApis.Day day = place.day(place.date.plusDays(i));
                    if (day.rain > 0) {
                        return i == 0 ? "Today, from " + WeatherApis.Day.clock(day.rainFrom) + "."
                                : "On " + day.date + ": " + WeatherApis.words(day.skycon).toLowerCase() + ".";
                    }
                }
                return "No rain in the next 15 days.";
            case "dressing":
                return (today.avg < 0 ? "A down coat" : today.avg < 10 ? "A coat and a sweater" : today.avg < 18 ? "A jacket"
                        : today.avg < 25 ? "Long sleeves" : "Short sleeves") + ": " + today.min + "~" + today.max + "°C today.";
            case "carWashing":
                return today.rain > 0 || tomorrow.rain > 0 ? "Better not: rain is due by tomorrow." : "Yes: no rain today or tomorrow.";
            case "outing":
                return today.rain == 0 && today.aqi <= 100 ? "Yes: " + sky(today) + "."
                        : "Better stay in: " + (today.rain > 0 ? WeatherApis.words(today.skycon).toLowerCase() : "the air is poor") + ".";
            case "air":
                return "AQI " + today.aqi + ", " + WeatherApis.aqiLevel(today.aqi).toLowerCase() + ".";
            case "sun":
                return "Sunrise at " + today.sunrise + ", sunset at " + today.sunset + " in " + name + ".";
            default:
                return "It measures the air's pollution from 0 to 500; 0-50 is good. " + name + " has " + today.aqi + " today ("
                        + WeatherApis.aqiLevel(today.aqi).toLowerCase() + ").";
        }
    }

    private static String sky(WeatherApis.Day day) {
        return WeatherApis.words(day.skycon).toLowerCase() + ", " + day.min + "~" + day.max + "°C, "
                + day.windDirection.toLowerCase() + " wind level " + day.wind;
    }
}
