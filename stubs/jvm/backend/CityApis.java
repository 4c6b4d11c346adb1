/*
 * Part of the backend stand-in (see BackendServer): the city APIs, answered from data/cities.json,
 * a small set of places (area code, district name, city, province, coordinates, a landmark).
 *   city/locate?lat=&lng=   the place nearest to a location fix
 *   city/hot                the hot cities of the city picker
 *   city/weather?codes=a,b  each city's weather of today
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Map;

final class CityApis {

    private static final String[] SKIES = {"Sunny", "Cloudy", "Overcast", "Light rain", "Showers", "Haze"};

    private CityApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        apis.put("/city/locate", CityApis::locate);
        apis.put("/city/hot", request -> hot());
        apis.put("/city/weather", CityApis::weather);
    }

    static JSONArray cities() {
        return (JSONArray) BackendServer.data("cities.json");
    }

    /** The city of the data set with the given area code. */
    static JSONObject city(String code) {
        for (Object each : cities()) {
            if (((JSONObject) each).getString("code").equals(code)) {
                return (JSONObject) each;
            }
        }
        throw new BackendServer.ApiError(404, "no city " + code);
    }

    private static Object locate(BackendServer.Request request) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(request.param("lat"));
            lng = Double.parseDouble(request.param("lng"));
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(400, "lat and lng are needed");
        }
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        for (Object each : cities()) {
            JSONObject city = (JSONObject) each;
            double dLat = city.getDoubleValue("lat") - lat;
            double dLng = (city.getDoubleValue("lng") - lng) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        JSONObject place = new JSONObject(true);
        place.put("province", nearest.getString("province"));
        place.put("city", nearest.getString("city"));
        place.put("district", nearest.getString("name"));
        place.put("adCode", nearest.getString("code"));
        place.put("cityCode", nearest.getString("code"));
        place.put("street", nearest.getString("street"));
        place.put("poiName", nearest.getString("poi"));
        return place;
    }

    private static Object hot() {
        JSONArray hot = new JSONArray();
        for (Object each : cities()) {
            JSONObject city = (JSONObject) each;
            if (city.getBooleanValue("hot")) {
                JSONObject item = new JSONObject(true);
                item.put("cityCode", city.getString("code"));
                item.put("name__cn", city.getString("name"));
                item.put("district_cn", city.getString("city"));
                item.put("province", city.getString("province"));
                item.put("done", true);
                hot.add(item);
            }
        }
        return hot;
    }

    /** Today's weather of each city: warmer to the south and in summer, the sky turning with the day. */
    private static Object weather(BackendServer.Request request) {
        String codes = request.param("codes");
        if (codes == null || codes.isEmpty()) {
            throw new BackendServer.ApiError(400, "codes are needed");
        }
        LocalDate today = LocalDate.now();
        double season = Math.cos(2 * Math.PI * (today.getDayOfYear() - 200) / 365.0);
        JSONArray list = new JSONArray();
        for (String code : codes.split(",")) {
            JSONObject city = city(code);
            int max = (int) Math.round(42 - 0.55 * city.getDoubleValue("lat") + 12 * season);
            JSONObject item = new JSONObject(true);
            item.put("cityCode", code);
            item.put("maxTemperature", String.valueOf(max));
            item.put("mixTemperature", String.valueOf(max - 8));
            item.put("weather", SKIES[Math.floorMod(code.hashCode() + today.getDayOfYear(), SKIES.length)]);
            list.add(item);
        }
        return list;
    }
}
