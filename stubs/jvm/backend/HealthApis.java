/*
 * Part of the backend stand-in (see BackendServer): the health tab's content for a city, from
 * data/health.json and the city's weather of the day (WeatherApis' climate model).
 *   health/content?code=&date=   {dataList: the knowledge pages that fit the day's weather (hot, cold,
 *                                rain, humid, dry, polluted, mild) and those for any weather;
 *                                questionTestDtoList: the two question tests, worded for the city's day}
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class HealthApis {

    private HealthApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        apis.put("/health/content", HealthApis::content);
    }

    private static Object content(BackendServer.Request request) {
        WeatherApis.Place place = WeatherApis.Place.of(request);
        WeatherApis.Day day = place.day(place.date);
        Set<String> kinds = new HashSet<>();
        kinds.add("any");
        if (day.max >= 30) {
            kinds.add("hot");
        }
        if (day.min <= 5) {
            kinds.add("cold");
        }
        if (day.rain > 0) {
            kinds.add("rain");
        }
        if (day.humidity >= 75) {
            kinds.add("humid");
        }
        if (day.humidity <= 40) {
            kinds.add("dry");
        }
        if (day.aqi >= 150) {
            kinds.add("polluted");
        }
        if (kinds.size() == 1) {
            kinds.add("mild");
        }
        JSONObject health = (JSONObject) BackendServer.data("health.json");
        JSONArray pages = new JSONArray();
        for (Object each : health.getJSONArray("pages")) {
            JSONObject page = (JSONObject) each;
            if (kinds.contains(page.getString("when"))) {
                page.remove("when");
                pages.add(page);
            }
        }
        JSONArray questions = new JSONArray();
        for (Object each : health.getJSONArray("questions")) {
            JSONObject question = (JSONObject) each;
            question.put("question", question.getString("question").replace("{city}", place.city.getString("name"))
                    .replace("{min}", String.valueOf(day.min)).replace("{max}", String.valueOf(day.max))
                    .replace("{sky}", WeatherApis.words(day.skycon).toLowerCase()));
            questions.add(question);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("dataList", pages);
        answer.put("questionTestDtoList", questions);
        return answer;
    }
}
