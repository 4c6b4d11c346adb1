package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Named LiveData channels: what is sent on one reaches the observers of that name, and the last
 * value is kept for observers that come later.
 */
class LiveDataChannels {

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
