/*
 * Reads the ANDROID_ID secure setting through the given context's content resolver.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's id (its Android id).
 */
public final class DeviceIdHelper {

    private DeviceIdHelper() {
    }

    /**
     * The suppression silences lint's warning about reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
