/*
 * Tests LocationHelper with a shadow LocationManager and the Backend rule's server. It checks that
 * a network fix becomes a place with an area code, city and nearest POI, also kept in
 * LocationStore. Without a permission, or with both providers off, it checks the reported failure
 * messages. LocationStore is cleared before each test so no earlier fix is reused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.blankj.utilcode.util.Utils;
import com.obraren.location.bean.LocationModel;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * These fields record whichever callback fires; the test reads them after waiting.
     */
    private final AtomicReference<LocationModel> located = new AtomicReference<>();
    private final AtomicReference<String> failure = new AtomicReference<>();
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationSuccess(LocationModel model) {
            located.set(model);
        }

        @Override
        public void onLocationFailed(String message) {
            failure.set(message);
        }
    };

    @Before
    public void noFixYet() {
        LocationStore.update(null);
    }

    /**
     * Sends a network-provider fix stamped with the current time. It reaches only listeners
     * already registered, so it has to follow requestLocation.
     */
    public static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(Utils.getApp().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /**
     * Grants fine location and turns on the network provider.
     */
    public static void grantAndSwitchOn() {
        Application app = Utils.getApp();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @Test
    public void aFixBecomesTheNearestPlace() {
        grantAndSwitchOn();
        LocationHelper.getInstance(Utils.getApp()).requestLocation(callback);
        fix(31.24, 121.49);
        // Waits for the reverse lookup from the backend. The point 31.24, 121.49 becomes area code
        // 310101 in Shanghai, with "The Bund" as the POI.
        Backend.idleUntil(() -> located.get() != null);

        assertEquals("310101", located.get().getAdCode());
        assertEquals("Shanghai", located.get().getCity());
        assertEquals("The Bund", LocationStore.getLocation().getPoiName());
    }

    @Test
    public void failsWithoutPermissionOrWithTheServiceOff() {
        LocationHelper.getInstance(Utils.getApp()).requestLocation(callback);
        // The permission failure arrives at once, without idling the looper.
        assertEquals("no location permission", failure.get());

        // Coarse permission alone passes the permission check, so the next request fails because
        // both providers are off.
        shadowOf(Utils.getApp()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Utils.getApp().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(Utils.getApp().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LocationHelper.getInstance(Utils.getApp()).requestLocation(callback);
        assertEquals("location service is off", failure.get());
        // Neither request reached success.
        assertNull(located.get());
    }
}
