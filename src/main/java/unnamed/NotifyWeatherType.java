package unnamed;

/**
 * The weather a smart alert watches: 1 air quality, 2 rain, 3 temperature change, 4 all of them,
 * with the words that name it.
 */
public class NotifyWeatherType {

    private final int type;
    private final String name;

    public NotifyWeatherType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
