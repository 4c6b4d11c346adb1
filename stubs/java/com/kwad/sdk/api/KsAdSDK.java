/*
 * Stand-in for the Kuaishou ad SDK (no registry serves it): it has no ad network behind it, so
 * every ad request answers the SDK's "no ad" error, on the main thread.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {

    /** The SDK's error code for a request that no ad fills. */
    public static final int NO_AD = 40003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return (scene, listener) -> MAIN.post(() -> listener.onError(NO_AD, "no ad for placement " + scene.getPosId()));
    }
}
