/*
 * Stand-in for the outside SDK that ConfigManager starts (its init and update): no registry serves
 * it and the app holds no part of it, so there is nothing to start.
 */
package unnamed;

import android.content.Context;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context, String appId) {
    }

    public static void update() {
    }
}
