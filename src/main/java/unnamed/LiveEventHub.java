package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The app's event channels by name (a city list changed, a city picked ...).
 */
public final class LiveEventHub {

    private static final LiveEventHub INSTANCE = new LiveEventHub();

    private LiveEventHub() {
    }

    public static LiveEventHub getInstance() {
        return INSTANCE;
    }

    public static LiveEventHub get() {
        return INSTANCE;
    }

    public MutableLiveData<Object> with(String key) {
        return LiveDataChannels.of(LiveEventHub.class).channel(key);
    }

    public MutableLiveData<Object> getEvent(String key) {
        return with(key);
    }

    public MutableLiveData<Object> getChannel(String key) {
        return with(key);
    }

    /** Calls back with each text sent on the key while the owner lives (other values as null). */
    public static void observe(String key, LifecycleOwner owner, Observer<String> observer) {
        INSTANCE.with(key).observe(owner, value -> observer.onChanged(value instanceof String ? (String) value : null));
    }
}
