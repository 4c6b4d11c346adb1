/*
 * Stand-in for ByteDance's GroMore mediation SDK (no registry serves it): asks for native ads; with
 * no network behind it, every request answers "no ad", on the main thread.
 */
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import java.util.List;

public class TTUnifiedNativeAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdSlot adSlot, TTNativeAdLoadCallback callback) {
        MAIN.post(() -> callback.onAdLoadedFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad for unit " + adUnitId)));
    }

    public interface TTNativeAdLoadCallback {

        void onAdLoaded(List<TTNativeAd> ads);

        void onAdLoadedFail(AdError error);
    }

    /** A loaded native ad. */
    public interface TTNativeAd {

        String getTitle();

        String getDescription();

        String getIconUrl();

        String getImageUrl();

        int getAdNetworkPlatformId();

        String getAdNetworkRitId();
    }
}
