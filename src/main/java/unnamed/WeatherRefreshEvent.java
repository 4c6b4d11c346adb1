package unnamed;

/**
 * Posted (EventBus) when the user pulls a weather page to refresh it.
 */
public class WeatherRefreshEvent {
}
