/*
 * An event's properties as string pairs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties of a statistics event.
 */
public final class StatisticsParams {

    private final Map<String, String> values;

    private StatisticsParams(Map<String, String> values) {
        this.values = values;
    }

    public static StatisticsParams fromMap(Map<String, String> values) {
        // Copies, so later changes to the caller's map don't reach this object.
        return new StatisticsParams(new HashMap<>(values));
    }

    /**
     * Returns the held map itself, not a copy.
     */
    public Map<String, String> toMap() {
        return values;
    }
}
