package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects handed from one screen to the next in memory, by name (the 15 days' page configuration
 * for each of their day pages).
 */
public final class ObjectCache {

    private static final Map<String, Object> OBJECTS = new HashMap<>();

    private ObjectCache() {
    }

    public static synchronized void put(String key, Object value) {
        OBJECTS.put(key, value);
    }

    public static synchronized Object get(String key) {
        return OBJECTS.get(key);
    }
}
