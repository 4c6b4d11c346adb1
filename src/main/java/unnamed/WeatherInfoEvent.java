package unnamed;

import org.json.JSONObject;

/**
 * Sticky EventBus event: the latest weather summary of the default city.
 */
public class WeatherInfoEvent {

    private final JSONObject weather;

    public WeatherInfoEvent(JSONObject weather) {
        this.weather = weather;
    }

    public JSONObject getWeather() {
        return weather;
    }
}
