/*
 * Gets one location fix from the device and asks the server which place it lies in, reporting
 * through LocationCallback. requestLocation checks permission, picks a provider, and registers a
 * one-shot listener and a timeout, both on the main thread. The first fix cancels the timeout and
 * goes to resolve. resolve copies the fix's coordinates and time into the server's LocationModel,
 * stores it in LocationStore, then reports success.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.obraren.location.bean.LocationModel;
import com.obraren.tool.network.response.IResponse;

/**
 * Locates the user: one fix from the device's location service, which the server turns into the
 * place it lies in (province, city, district, area code). The place is kept by {@link LocationStore}.
 */
public final class LocationHelper {

    /** For the checks that need no request. */
    public static final LocationHelper INSTANCE = new LocationHelper(null);

    /** How long a request waits for a fix. */
    static final long TIMEOUT_MILLIS = 15_000L;

    /**
     * This is null on INSTANCE. A request needs the application context that getInstance supplies.
     */
    private final Context context;

    private LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new helper holding the application context, not the caller's activity.
     */
    public static LocationHelper getInstance(Context context) {
        return new LocationHelper(context.getApplicationContext());
    }

    public boolean isLocationEnabled(Context context) {
        return LocationPermissionChecker.INSTANCE.isServiceEnabled(context);
    }

    public void startLocation(LocationCallback callback) {
        requestLocation(callback);
    }

    public void requestLocation(LocationCallback callback) {
        // onLocationStart comes before any check, so even a permission failure is preceded by it.
        callback.onLocationStart();
        if (!LocationPermissionChecker.INSTANCE.hasPermission(context)) {
            callback.onLocationFailed("no location permission");
            return;
        }
        LocationManager manager = context.getSystemService(LocationManager.class);
        // Network is preferred over GPS. If both are on, network is used; if neither is, the
        // provider is null.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            callback.onLocationFailed("location service is off");
            return;
        }
        // Each request has its own Handler, so removeCallbacksAndMessages(null) clears only this
        // request's timeout.
        Handler main = new Handler(Looper.getMainLooper());
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Removing the updates at once makes the listener one-shot; later fixes are not
                // delivered.
                manager.removeUpdates(this);
                main.removeCallbacksAndMessages(null);
                resolve(location, callback);
            }
        };
        // If no fix arrives within TIMEOUT_MILLIS (15 s), updates stop and the failure is reported
        // instead.
        main.postDelayed(() -> {
            manager.removeUpdates(listener);
            callback.onLocationFailed("no location fix");
        }, TIMEOUT_MILLIS);
        // A minimum time of 0 ms and distance of 0 m ask for the first fix as soon as possible.
        // Delivery is on the main looper, the same thread as the timeout, so the two cannot run at
        // the same moment.
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
    }

    /** Asks the server which place the fix lies in. */
    private void resolve(Location location, LocationCallback callback) {
        // The coordinates go into the query as Java's default text form of the doubles.
        String url = RequestBuilder.buildUrl("city/locate?lat=" + location.getLatitude() + "&lng=" + location.getLongitude());
        HttpClient.request(url).execute(new IResponse<LocationModel>() {
            @Override
            public void onSuccess(LocationModel model) {
                // The fix's own coordinates and time overwrite whatever the server's model
                // carried.
                model.setLatitude(String.valueOf(location.getLatitude()));
                model.setLongitude(String.valueOf(location.getLongitude()));
                model.setTimestamp(location.getTime());
                // The model is stored before the callback, so the callback already finds it in
                // LocationStore.
                LocationStore.update(model);
                callback.onLocationSuccess(model);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only the server's message is passed on; its code is dropped.
                callback.onLocationFailed(msg);
            }
        });
    }
}
