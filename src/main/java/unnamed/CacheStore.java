package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * States kept for this run, by key (whether a card's configured time window allows it to show).
 */
public final class CacheStore {

    public static final Map<String, Boolean> keyStates = new HashMap<>();

    private CacheStore() {
    }
}
