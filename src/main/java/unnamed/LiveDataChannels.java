package unnamed;

import android.os.Looper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Named LiveData channels: what is sent on one reaches the observers of that name, and the last
 * value is kept for observers that come later. A bus lives as long as the running app.
 */
class LiveDataChannels {

    private static final Map<Application, Map<Class<?>, LiveDataChannels>> BUSES = new WeakHashMap<>();

    /** The channels of the given bus in the running app. */
    static synchronized LiveDataChannels of(Class<?> bus) {
        Map<Class<?>, LiveDataChannels> buses = BUSES.get(Utils.getApp());
        if (buses == null) {
            buses = new HashMap<>();
            BUSES.put(Utils.getApp(), buses);
        }
        LiveDataChannels channels = buses.get(bus);
        if (channels == null) {
            channels = new LiveDataChannels();
            buses.put(bus, channels);
        }
        return channels;
    }

    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    synchronized MutableLiveData<Object> channel(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    void send(String key, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel(key).setValue(value);
        } else {
            channel(key).postValue(value);
        }
    }
}
