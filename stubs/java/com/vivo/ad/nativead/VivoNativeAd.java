/*
 * Stand-in for the vivo ad SDK (no registry serves it): asks for native ads; with no network
 * behind it, every request answers "no ad", on the main thread.
 */
package com.vivo.ad.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

public class VivoNativeAd {

    /** The SDK's error code for a request that no ad fills. */
    public static final int NO_AD = 40218;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String posId;
    private final NativeAdListener listener;

    public VivoNativeAd(Context context, String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> listener.onNoAD(new VivoAdError(NO_AD, "no ad for position " + posId)));
    }

    public interface NativeAdListener {

        void onADLoaded(List<NativeResponse> ads);

        void onNoAD(VivoAdError error);
    }
}
