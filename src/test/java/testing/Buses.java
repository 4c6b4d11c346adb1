package testing;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.AdReporter;

/** The app's named buses keep their last value for the next observer; a test starts them empty. */
public final class Buses {

    private Buses() {
    }

    public static void clear() {
        try {
            Field channels = AdReporter.class.getDeclaredField("CHANNELS");
            channels.setAccessible(true);
            Object bus = channels.get(null);
            Field map = bus.getClass().getDeclaredField("channels");
            map.setAccessible(true);
            ((Map<?, ?>) map.get(bus)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
