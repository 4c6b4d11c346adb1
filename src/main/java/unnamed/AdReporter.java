package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * A bus of named values between the app's screens (a city picked, a permission granted ...).
 */
public final class AdReporter {

    private AdReporter() {
    }

    private static LiveDataChannels channels() {
        return LiveDataChannels.of(AdReporter.class);
    }

    public static void report(String key, Object value) {
        channels().send(key, value);
    }

    public static void post(String key, Object value) {
        channels().send(key, value);
    }

    /** Counts an exposure of a card or ad position (an analytics event). */
    public static void reportExposure(String position, String source) {
        EventTracker.track(position, "source", source);
    }

    @SuppressWarnings("unchecked")
    public static <T> void observe(String key, LifecycleOwner owner, Observer<T> observer) {
        channels().channel(key).observe(owner, value -> observer.onChanged((T) value));
    }

    public static void observeInt(String key, LifecycleOwner owner, Observer<Integer> observer) {
        observe(key, owner, observer);
    }

    public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
        observe(key, owner, observer);
    }

    /** Receives the next values sent on the key while the owner lives. */
    public static void registerListener(String key, LifecycleOwner owner, Observer<Integer> listener) {
        observe(key, owner, listener);
    }

    /** Calls back with each value sent on the key while the owner lives. */
    public static void observeCallback(String key, LifecycleOwner owner, Observer<String> callback) {
        observe(key, owner, callback);
    }
}
