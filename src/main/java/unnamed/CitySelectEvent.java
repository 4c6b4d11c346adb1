package unnamed;

/**
 * EventBus event: the weather home moved to the page of this city.
 */
public class CitySelectEvent {

    private final String cityCode;

    public CitySelectEvent(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
