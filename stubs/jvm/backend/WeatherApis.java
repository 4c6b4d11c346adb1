/*
 * Part of the backend stand-in (see BackendServer): the weather APIs. Each city of
 * data/cities.json takes the climate of its city in data/climate.json (monthly mean temperature,
 * the day's swing, the share of rainy days, humidity, air quality, wind); the days are computed
 * from that climate, the request's date and hour, and the city (its code seeds the day-to-day
 * variation, its coordinates give sunrise and sunset). Every request names the city by its area
 * code (code=) and may give date=yyyy-MM-dd and hour=0..23 (else now).
 *   weather/page        the weather page: now, 24 hours, 15 days (yesterday first), warnings,
 *                       life indices, air quality, reminders, rain reminder
 *   weather/realtime    now        weather/days   the 15 days      weather/fortyDays  40 days
 *   weather/airQuality  today's air, ranked among the cities
 *   weather/rainCurve   the rain of the next two hours, mm an hour every five minutes
 *   weather/voice       the text of the voice broadcast
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class WeatherApis {

    private static final String[] WIND_DIRECTIONS = {"North", "Northeast", "East", "Southeast", "South", "Southwest", "West", "Northwest"};
    private static final String[] AQI_LEVELS = {"Good", "Moderate", "Lightly polluted", "Moderately polluted", "Heavily polluted", "Severely polluted"};

    private WeatherApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        apis.put("/weather/page", request -> page(Place.of(request)));
        apis.put("/weather/realtime", request -> realtime(Place.of(request)));
        apis.put("/weather/days", request -> days(Place.of(request), -1, 15));
        apis.put("/weather/fortyDays", request -> fortyDays(Place.of(request)));
        apis.put("/weather/airQuality", request -> airQuality(Place.of(request)));
        apis.put("/weather/rainCurve", request -> rainCurve(Place.of(request)));
        apis.put("/weather/voice", request -> voice(Place.of(request)));
    }

    /** The city, its climate, and the moment asked about. */
    static final class Place {
        final JSONObject city;
        final JSONObject climate;
        final LocalDate date;
        final int hour;

        Place(JSONObject city, LocalDate date, int hour) {
            this.city = city;
            this.climate = ((JSONObject) BackendServer.data("climate.json")).getJSONObject(city.getString("city"));
            if (climate == null) {
                throw new BackendServer.ApiError(404, "no climate for " + city.getString("city"));
            }
            this.date = date;
            this.hour = hour;
        }

        static Place of(BackendServer.Request request) {
            String code = request.param("code");
            if (code == null || code.isEmpty()) {
                throw new BackendServer.ApiError(400, "code is needed");
            }
            String date = request.param("date");
            String hour = request.param("hour");
            try {
                return new Place(CityApis.city(code), date == null || date.isEmpty() ? LocalDate.now() : LocalDate.parse(date),
                        hour == null || hour.isEmpty() ? LocalTime.now().getHour() : Integer.parseInt(hour) % 24);
            } catch (RuntimeException e) {
                if (e instanceof BackendServer.ApiError) {
                    throw e;
                }
                throw new BackendServer.ApiError(400, "bad date or hour");
            }
        }

        String code() {
            return city.getString("code");
        }

        /** A number in [0, 1) fixed by the city, the day and what it is for. */
        double chance(LocalDate day, int what) {
            return new Random(code().hashCode() * 1_000_003L + day.toEpochDay() * 7919L + what).nextDouble();
        }

        Day day(LocalDate day) {
            return new Day(this, day);
        }
    }

    /** One day of a city. */
    static final class Day {
        final LocalDate date;
        final int avg;
        final int min;
        final int max;
        /** 0 none, 1 light, 2 moderate, 3 heavy, 4 storm */
        final int rain;
        final boolean snow;
        /** the hours it rains, from and to */
        final int rainFrom;
        final int rainTo;
        final String skycon;
        final int aqi;
        final int humidity;
        final int wind;
        final String windDirection;
        final int rainProbability;
        final String sunrise;
        final String sunset;

        Day(Place place, LocalDate date) {
            this.date = date;
            JSONObject climate = place.climate;
            JSONArray temps = climate.getJSONArray("temp");
            int month = date.getMonthValue() - 1;
            double offset = (date.getDayOfMonth() - 15) / (double) date.lengthOfMonth();
            int other = offset >= 0 ? (month + 1) % 12 : (month + 11) % 12;
            double mean = temps.getDoubleValue(month) + Math.abs(offset) * (temps.getDoubleValue(other) - temps.getDoubleValue(month));
            double phase = (place.code().hashCode() & 0xffff) / 65536.0 * 2 * Math.PI;
            mean += 2 * Math.sin(2 * Math.PI * date.toEpochDay() / 9.0 + phase) + 1.5 * Math.sin(2 * Math.PI * date.toEpochDay() / 23.0 + 2 * phase);
            double rainShare = climate.getJSONArray("rain").getDoubleValue(month);
            boolean rainy = place.chance(date, 1) < rainShare;
            double strength = place.chance(date, 2);
            rain = !rainy ? 0 : strength < 0.55 ? 1 : strength < 0.85 ? 2 : strength < 0.97 ? 3 : 4;
            snow = rainy && mean <= 1;
            rainFrom = 6 + (int) (place.chance(date, 3) * 12);
            rainTo = Math.min(23, rainFrom + 3 + (int) (place.chance(date, 4) * 6));
            double swing = climate.getDoubleValue("swing") / 2;
            avg = (int) Math.round(mean);
            max = (int) Math.round(mean + swing * (rainy ? 0.5 : 1));
            min = (int) Math.round(mean - swing * (rainy ? 0.6 : 1));
            aqi = (int) Math.max(15, Math.round(climate.getDoubleValue("aqi") * (0.6 + 0.8 * place.chance(date, 5)) * (rainy ? 0.6 : 1)));
            double sky = place.chance(date, 6);
            if (rainy) {
                String[] kinds = snow ? new String[]{"LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "STORM_SNOW"}
                        : new String[]{"LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN"};
                skycon = kinds[rain - 1];
            } else {
                skycon = sky < 0.4 ? "CLEAR_DAY" : sky < 0.75 ? "PARTLY_CLOUDY_DAY" : sky < 0.92 || aqi < 150 ? "CLOUDY" : "HAZE";
            }
            humidity = (int) Math.max(20, Math.min(100, climate.getIntValue("humidity") + (rainy ? 15 : 0) + (place.chance(date, 7) - 0.5) * 10));
            wind = Math.max(1, climate.getIntValue("wind") + (int) Math.round((place.chance(date, 8) - 0.5) * 3) + (place.chance(date, 9) > 0.95 ? 5 : 0));
            windDirection = WIND_DIRECTIONS[(int) (place.chance(date, 10) * WIND_DIRECTIONS.length)];
            rainProbability = rainy ? 60 + (int) (place.chance(date, 11) * 35) : (int) (place.chance(date, 11) * 25);
            // the sun: its declination that day, the hours from noon to its rising, the city's noon in China's time
            double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + date.getDayOfYear()) / 365.0);
            double latitude = Math.toRadians(place.city.getDoubleValue("lat"));
            double halfDay = Math.toDegrees(Math.acos(-Math.tan(latitude) * Math.tan(declination))) / 15;
            double noon = 12 + (120 - place.city.getDoubleValue("lng")) / 15;
            sunrise = clock(noon - halfDay);
            sunset = clock(noon + halfDay);
        }

        static String clock(double hours) {
            int minutes = (int) Math.round(hours * 60);
            return String.format("%02d:%02d", minutes / 60, minutes % 60);
        }

        boolean rainsAt(int hour) {
            return rain > 0 && hour >= rainFrom && hour <= rainTo;
        }

        /** The sky at the hour: the day's rain in its hours, cloud around them, the clear sky by night. */
        String skyconAt(int hour) {
            if (rain > 0) {
                return rainsAt(hour) ? skycon : "CLOUDY";
            }
            boolean night = clock(hour + 0.5).compareTo(sunrise) < 0 || clock(hour + 0.5).compareTo(sunset) > 0;
            return night && skycon.endsWith("_DAY") ? skycon.replace("_DAY", "_NIGHT") : skycon;
        }

        /** The temperature at the hour: lowest at three, highest at three in the afternoon. */
        int temperatureAt(int hour) {
            return (int) Math.round(min + (max - min) * (0.5 + 0.5 * Math.cos(2 * Math.PI * (hour - 15) / 24.0)));
        }
    }

    static String words(String skycon) {
        switch (skycon) {
            case "CLEAR_DAY": case "CLEAR_NIGHT": return "Clear";
            case "PARTLY_CLOUDY_DAY": case "PARTLY_CLOUDY_NIGHT": return "Partly cloudy";
            case "CLOUDY": return "Cloudy";
            case "HAZE": return "Haze";
            case "LIGHT_RAIN": return "Light rain";
            case "MODERATE_RAIN": return "Moderate rain";
            case "HEAVY_RAIN": return "Heavy rain";
            case "STORM_RAIN": return "Rainstorm";
            case "LIGHT_SNOW": return "Light snow";
            case "MODERATE_SNOW": return "Moderate snow";
            case "HEAVY_SNOW": return "Heavy snow";
            default: return "Snowstorm";
        }
    }

    static String aqiLevel(int aqi) {
        return AQI_LEVELS[aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5];
    }

    private static JSONObject range(Number min, Number max, Number avg) {
        JSONObject range = new JSONObject(true);
        range.put("min", min);
        range.put("max", max);
        range.put("avg", avg);
        return range;
    }

    private static JSONObject index(String desc, int index) {
        JSONObject value = new JSONObject(true);
        value.put("desc", desc);
        value.put("index", String.valueOf(index));
        return value;
    }

    // life indices: 1 dressing, 2 cold risk, 3 ultraviolet, 4 car washing, 5 comfort

    static String dressing(Day day) {
        return day.avg < 0 ? "Down coat" : day.avg < 10 ? "Coat and sweater" : day.avg < 18 ? "Jacket" : day.avg < 25 ? "Long sleeves" : "Short sleeves";
    }

    private static String coldRisk(Day day) {
        return day.max - day.min >= 10 || day.avg < 5 ? "Likely" : "Unlikely";
    }

    private static int ultraviolet(Day day) {
        return day.rain > 0 ? 1 : day.skycon.startsWith("CLEAR") ? (day.max >= 25 ? 4 : 3) : 2;
    }

    private static String carWashing(Place place, Day day) {
        return day.rain > 0 || place.day(day.date.plusDays(1)).rain > 0 ? "Not suitable" : "Suitable";
    }

    private static String comfort(Day day) {
        return day.avg >= 18 && day.avg <= 26 && day.humidity < 80 ? "Comfortable" : day.avg > 26 ? "Hot" : "Cool";
    }

    private static JSONArray lifeIndices(Place place, Day day) {
        String[][] indices = {
                {"Dressing", dressing(day)}, {"Cold risk", coldRisk(day)},
                {"Ultraviolet", new String[]{"", "Weak", "Moderate", "Strong", "Very strong"}[ultraviolet(day)]},
                {"Car washing", carWashing(place, day)}, {"Comfort", comfort(day)}};
        JSONArray list = new JSONArray();
        for (int i = 0; i < indices.length; i++) {
            JSONObject item = new JSONObject(true);
            item.put("index", indices[i][0]);
            item.put("value", indices[i][1]);
            item.put("lifeType", i + 1);
            item.put("level", i == 2 ? ultraviolet(day) : 1);
            list.add(item);
        }
        return list;
    }

    static JSONObject forecast(Place place, Day day) {
        Day before = place.day(day.date.minusDays(1));
        JSONObject item = new JSONObject(true);
        item.put("date", day.date.toString());
        item.put("skyconValue", day.skycon);
        item.put("skyconDesc", words(day.skycon));
        item.put("daytimeWeather", words(day.skycon));
        item.put("nightWeather", words(day.rain > 0 && day.rainTo >= 20 ? day.skycon : day.skyconAt(23)));
        item.put("temperature", range(day.min, day.max, day.avg));
        item.put("daytimeTemperature", range(day.avg, day.max, (day.avg + day.max) / 2));
        item.put("nightTemperature", range(day.min, day.avg, (day.min + day.avg) / 2));
        JSONObject aqi = range((int) (day.aqi * 0.8), (int) (day.aqi * 1.2), day.aqi);
        aqi.put("minDesc", aqiLevel((int) (day.aqi * 0.8)));
        aqi.put("avgDesc", aqiLevel(day.aqi));
        aqi.put("maxDesc", aqiLevel((int) (day.aqi * 1.2)));
        item.put("aqi", aqi);
        for (String half : new String[]{"daytimePrecipitation", "nightPrecipitation"}) {
            JSONObject rain = range(0, day.rain * 4, day.rain * 2);
            rain.put("probability", day.rainProbability);
            item.put(half, rain);
        }
        item.put("precipitation", range(0, day.rain * 4, day.rain * 2));
        item.put("cloudrate", range(0.1, day.rain > 0 ? 1 : 0.6, day.rain > 0 ? 0.9 : 0.4));
        JSONObject humidity = new JSONObject(true);
        humidity.put("min", String.valueOf(day.humidity - 10));
        humidity.put("max", String.valueOf(Math.min(100, day.humidity + 10)));
        humidity.put("avg", String.valueOf(day.humidity));
        item.put("humidity", humidity);
        // visibility in km (less in rain and haze), air pressure in hPa (lower on rainy days)
        int visibility = day.rain > 0 ? 12 - 2 * day.rain : day.skycon.equals("HAZE") ? 4 : day.humidity < 60 ? 25 : 15;
        item.put("visibility", range(Math.max(1, visibility - 3), visibility + 3, visibility));
        int pressure = 1013 + (int) Math.round((0.5 - place.chance(day.date, 12)) * 12) - (day.rain > 0 ? 6 : 0);
        JSONObject hpa = new JSONObject(true);
        hpa.put("min", String.valueOf(pressure - 3));
        hpa.put("max", String.valueOf(pressure + 3));
        hpa.put("avg", String.valueOf(pressure));
        item.put("pressure", hpa);
        JSONObject windSpeed = new JSONObject(true);
        windSpeed.put("minSpeed", "Level " + Math.max(1, day.wind - 1));
        windSpeed.put("maxSpeed", "Level " + (day.wind + 1));
        windSpeed.put("avgSpeed", "Level " + day.wind);
        item.put("windSpeed", windSpeed);
        JSONObject windDirection = new JSONObject(true);
        windDirection.put("minDirection", day.windDirection);
        windDirection.put("maxDirection", day.windDirection);
        windDirection.put("avgDirection", day.windDirection);
        item.put("windDirection", windDirection);
        item.put("ultraviolet", index(new String[]{"", "Weak", "Moderate", "Strong", "Very strong"}[ultraviolet(day)], ultraviolet(day)));
        item.put("dressing", index(dressing(day), 1));
        item.put("comfort", index(comfort(day), 1));
        item.put("coldRisk", index(coldRisk(day), 1));
        item.put("carWashing", index(carWashing(place, day), 1));
        item.put("lifeIndices", lifeIndices(place, day));
        int change = day.max - before.max;
        item.put("weatherChangeDesc", Math.abs(change) < 3 ? "Like yesterday" : change > 0 ? "Warmer by " + change + "°" : "Cooler by " + -change + "°");
        item.put("sunriseTime", day.sunrise);
        item.put("sunsetTime", day.sunset);
        return item;
    }

    /** count days from the given day after the request's date (-1: yesterday) */
    static JSONArray days(Place place, int from, int count) {
        JSONArray days = new JSONArray();
        for (int i = from; i < from + count; i++) {
            days.add(forecast(place, place.day(place.date.plusDays(i))));
        }
        return days;
    }

    private static Object fortyDays(Place place) {
        JSONObject report = new JSONObject(true);
        report.put("cityCode", place.code());
        report.put("days", days(place, 0, 40));
        return report;
    }

    /** The sentence that sums up the next hours. */
    static String keypoint(Place place) {
        Day today = place.day(place.date);
        if (today.rainsAt(place.hour)) {
            return words(today.skycon) + " now, until " + Day.clock(today.rainTo + 1);
        }
        if (today.rain > 0 && today.rainFrom > place.hour) {
            return words(today.skycon) + " from " + Day.clock(today.rainFrom) + " to " + Day.clock(today.rainTo + 1);
        }
        Day tomorrow = place.day(place.date.plusDays(1));
        return tomorrow.rain > 0 ? "No rain today, " + words(tomorrow.skycon).toLowerCase() + " tomorrow"
                : "No rain in the next 24 hours";
    }

    static JSONObject realtime(Place place) {
        Day today = place.day(place.date);
        int temperature = today.temperatureAt(place.hour);
        String skycon = today.skyconAt(place.hour);
        JSONObject now = new JSONObject(true);
        now.put("temperature", temperature);
        now.put("apparentTemperature", temperature + (today.humidity > 70 && temperature > 25 ? 2 : today.wind > 4 ? -2 : 0));
        now.put("skycon", words(skycon));
        now.put("skyconType", skycon);
        now.put("aqi", today.aqi);
        JSONArray aqiList = new JSONArray();
        for (int i = 0; i < 2; i++) {
            Day day = place.day(place.date.plusDays(i));
            JSONObject aqi = new JSONObject(true);
            aqi.put("date", day.date.toString());
            aqi.put("avg", day.aqi);
            aqi.put("avgDesc", aqiLevel(day.aqi));
            aqiList.add(aqi);
        }
        now.put("aqiList", aqiList);
        now.put("forecastKeypoint", keypoint(place));
        now.put("windDirection", today.windDirection);
        now.put("windSpeed", "Level " + today.wind);
        now.put("humidity", today.humidity + "%");
        now.put("ultravioletDesc", new String[]{"", "Weak", "Moderate", "Strong", "Very strong"}[ultraviolet(today)]);
        now.put("sunriseTime", today.sunrise);
        now.put("sunsetTime", today.sunset);
        return now;
    }

    static JSONObject hours(Place place) {
        JSONArray hours = new JSONArray();
        for (int i = 0; i < 24; i++) {
            int hour = (place.hour + i) % 24;
            Day day = place.day(place.date.plusDays((place.hour + i) / 24));
            JSONObject item = new JSONObject(true);
            item.put("date", day.date + " " + Day.clock(hour));
            JSONObject temperature = new JSONObject(true);
            temperature.put("value", day.temperatureAt(hour));
            item.put("temperature", temperature);
            JSONObject sky = new JSONObject(true);
            sky.put("skyconValue", day.skyconAt(hour));
            sky.put("skyconDesc", words(day.skyconAt(hour)));
            item.put("skyconValue", sky);
            JSONObject rain = new JSONObject(true);
            rain.put("probability", day.rainsAt(hour) ? day.rainProbability : day.rainProbability / 4);
            rain.put("value", day.rainsAt(hour) ? day.rain * 2.0 : 0.0);
            item.put("precipitation", rain);
            item.put("aqi", day.aqi);
            hours.add(item);
        }
        JSONObject forecast = new JSONObject(true);
        forecast.put("forecastKeypoint", keypoint(place));
        forecast.put("forecast24HourWeathers", hours);
        return forecast;
    }

    /** The warnings in force: kind (two digits) and level (two digits, 1 blue ... 4 red). */
    static JSONArray warnings(Place place) {
        Day today = place.day(place.date);
        List<String[]> found = new ArrayList<>();
        if (today.max >= 35) {
            found.add(new String[]{today.max >= 37 ? "0703" : "0702", "High temperature", "The highest temperature reaches " + today.max + "°."});
        }
        if (today.rain >= 3 && !today.snow) {
            found.add(new String[]{today.rain == 4 ? "0203" : "0202", "Rainstorm", "Heavy rain from " + Day.clock(today.rainFrom) + " to " + Day.clock(today.rainTo + 1) + "."});
        }
        if (today.snow && today.rain >= 3) {
            found.add(new String[]{"0302", "Snowstorm", "Heavy snow from " + Day.clock(today.rainFrom) + "."});
        }
        if (today.wind >= 7) {
            found.add(new String[]{"0501", "Gale", "Winds reach level " + today.wind + "."});
        }
        if (today.min <= -10) {
            found.add(new String[]{"0401", "Cold wave", "The lowest temperature falls to " + today.min + "°."});
        }
        JSONArray warnings = new JSONArray();
        for (String[] warning : found) {
            JSONObject item = new JSONObject(true);
            String level = new String[]{"", "blue", "yellow", "orange", "red"}[Integer.parseInt(warning[0].substring(2))];
            item.put("alertId", place.code() + "-" + place.date + "-" + warning[0]);
            item.put("code", warning[0]);
            item.put("title", place.city.getString("city") + (level.equals("orange") ? " issues an " : " issues a ") + level + " " + warning[1].toLowerCase() + " warning");
            item.put("description", warning[2]);
            item.put("status", "In force");
            item.put("province", place.city.getString("province"));
            item.put("city", place.city.getString("city"));
            item.put("county", place.city.getString("name"));
            item.put("adcode", place.code());
            item.put("location", place.city.getString("city") + " " + place.city.getString("name"));
            item.put("source", "Meteorological office");
            item.put("pubtime", place.date + " 06:00");
            item.put("pubtimestamp", place.date.toEpochDay() * 86_400_000L - 7_200_000L);
            warnings.add(item);
        }
        return warnings;
    }

    /** The two-day card's reminders: levels 1-3 (cooler, warmer or rain, fine), 4-6 warnings; kinds 1 temperature, 2 wind, 3 life, 4 rain. */
    static JSONArray reminders(Place place, JSONArray warnings) {
        Day today = place.day(place.date);
        Day tomorrow = place.day(place.date.plusDays(1));
        JSONArray reminders = new JSONArray();
        for (Object each : warnings) {
            JSONObject warning = (JSONObject) each;
            String kind = warning.getString("code").substring(0, 2);
            reminders.add(reminder(warnings.size() > 1 ? 4 : kind.equals("04") ? 5 : 6,
                    kind.equals("05") ? 2 : kind.equals("02") || kind.equals("03") ? 4 : 1,
                    warning.getString("title"), warning.getString("description")));
        }
        if (today.rain > 0 && today.rainTo >= place.hour || tomorrow.rain > 0) {
            Day wet = today.rain > 0 && today.rainTo >= place.hour ? today : tomorrow;
            reminders.add(reminder(2, 4, words(wet.skycon) + (wet == today ? " today" : " tomorrow"),
                    "Rain from " + Day.clock(wet.rainFrom) + ", take an umbrella"));
        }
        int change = tomorrow.max - today.max;
        if (Math.abs(change) >= 5) {
            reminders.add(reminder(change < 0 ? 1 : 2, 1, (change < 0 ? "Cooler by " : "Warmer by ") + Math.abs(change) + "° tomorrow",
                    "Tomorrow " + tomorrow.min + "° to " + tomorrow.max + "°"));
        }
        if (reminders.isEmpty()) {
            reminders.add(reminder(3, 3, comfort(today) + " today", dressing(today) + " will do"));
        }
        return reminders;
    }

    private static JSONObject reminder(int status, int type, String weatherText, String reminderText) {
        JSONObject item = new JSONObject(true);
        item.put("status", status);
        item.put("type", type);
        item.put("weatherText", weatherText);
        item.put("reminderText", reminderText);
        item.put("frameText", weatherText + ". " + reminderText);
        return item;
    }

    static JSONObject airQuality(Place place) {
        Day today = place.day(place.date);
        int ranking = 1;
        int total = 0;
        for (Object each : CityApis.cities()) {
            JSONObject city = (JSONObject) each;
            total++;
            if (!city.getString("code").equals(place.code())
                    && new Place(city, place.date, place.hour).day(place.date).aqi < today.aqi) {
                ranking++;
            }
        }
        JSONObject air = new JSONObject(true);
        air.put("aqi", today.aqi);
        air.put("ranking", ranking);
        air.put("rankTotal", total);
        air.put("pm25", (int) Math.round(today.aqi * 0.62));
        air.put("pm10", (int) Math.round(today.aqi * 0.95));
        air.put("o3", (int) Math.round(40 + today.max * 2.5));
        air.put("no2", (int) Math.round(today.aqi * 0.35));
        air.put("co", Math.max(1, today.aqi / 60));
        air.put("so2", (int) Math.round(today.aqi * 0.08));
        JSONArray aqiList = new JSONArray();
        for (int i = 0; i < 5; i++) {
            Day day = place.day(place.date.plusDays(i));
            JSONObject item = new JSONObject(true);
            item.put("date", day.date.toString());
            item.put("avg", day.aqi);
            item.put("avgDesc", aqiLevel(day.aqi));
            aqiList.add(item);
        }
        air.put("aqiList", aqiList);
        air.put("aqiSuggestMeasures", today.aqi <= 100 ? "Fine for outdoor activities" : "Reduce time outdoors");
        air.put("forecastKeypoint", keypoint(place));
        return air;
    }

    /** The rain of the next two hours, every five minutes (mm an hour). */
    static JSONArray rainCurve(Place place) {
        Day today = place.day(place.date);
        JSONArray curve = new JSONArray();
        LocalTime now = LocalTime.of(place.hour, 0);
        for (int i = 0; i < 24; i++) {
            int hour = now.plusMinutes(5L * i).getHour();
            boolean wraps = now.plusMinutes(5L * i).isBefore(now);
            curve.add(!wraps && today.rainsAt(hour) ? Math.round(today.rain * (1.5 + Math.sin(i / 4.0)) * 10) / 10.0 : 0.0);
        }
        return curve;
    }

    static JSONObject rainReminder(Place place) {
        Day today = place.day(place.date);
        boolean now = today.rainsAt(place.hour);
        boolean soon = !now && (today.rainsAt(place.hour + 1) || today.rainsAt(place.hour + 2));
        JSONObject reminder = new JSONObject(true);
        reminder.put("firstStatus", now ? 1 : 0);
        reminder.put("status", now || soon ? 1 : 0);
        reminder.put("weatherText", now ? words(today.skycon) + " now, until " + Day.clock(today.rainTo + 1)
                : soon ? words(today.skycon) + " from " + Day.clock(today.rainFrom) : "No rain in the next two hours");
        return reminder;
    }

    static String voice(Place place) {
        Day today = place.day(place.date);
        Day tomorrow = place.day(place.date.plusDays(1));
        JSONObject now = realtime(place);
        return place.city.getString("name") + ". Now " + now.getIntValue("temperature") + " degrees, "
                + now.getString("skycon").toLowerCase() + ". Today " + words(today.skycon).toLowerCase() + ", "
                + today.min + " to " + today.max + " degrees, air " + aqiLevel(today.aqi).toLowerCase() + ". Tomorrow "
                + words(tomorrow.skycon).toLowerCase() + ", " + tomorrow.min + " to " + tomorrow.max + " degrees.";
    }

    static JSONObject page(Place place) {
        JSONObject page = new JSONObject(true);
        page.put("cityCode", place.code());
        JSONObject now = realtime(place);
        page.put("realTimeWeather", now);
        page.put("forecast24HourWeather", hours(place));
        page.put("forecast15DayWeathers", days(place, -1, 15));
        JSONArray warnings = warnings(place);
        page.put("earlyWarningWeathers", warnings);
        page.put("lifeIndices", lifeIndices(place, place.day(place.date)));
        page.put("airQuality", airQuality(place));
        page.put("weatherReminders", reminders(place, warnings));
        page.put("weatherRainReminderBean", rainReminder(place));
        page.put("forecastKeypoint", now.getString("forecastKeypoint"));
        return page;
    }
}
