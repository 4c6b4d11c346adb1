/*
 * Immutable pair of a city's display name and its code, both set once by the constructor and only
 * read afterwards.
 */
package unnamed;

/**
 * A city picked for the smart alerts.
 */
public class NotifyCity {

    private final String cityName;
    private final String cityCode;

    public NotifyCity(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
