/*
 * A process-wide singleton over one shared LiveDataChannels instance, handing out a
 * MutableLiveData per string key so senders and observers meet by name.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Typed event channels by name (see {@link LiveEventHub}).
 */
public final class MessageBus {

    private static final MessageBus INSTANCE = new MessageBus();
    private static final LiveDataChannels CHANNELS = new LiveDataChannels();

    private MessageBus() {
    }

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> channel(String key) {
        // The caller picks T through the double cast, so all users of a key must agree on one
        // type.
        return (MutableLiveData<T>) (MutableLiveData<?>) CHANNELS.channel(key);
    }

    @SuppressWarnings("unchecked")
    public static <T> void observe(String key, LifecycleOwner owner, Observer<T> observer) {
        // Each value is cast to T before it reaches the observer, and delivery follows the owner's
        // lifecycle as LiveData does.
        CHANNELS.channel(key).observe(owner, value -> observer.onChanged((T) value));
    }
}
