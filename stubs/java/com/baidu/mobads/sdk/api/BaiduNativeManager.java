/*
 * Stand-in for the Baidu mobile ads SDK (no registry serves it): it has no ad network behind it,
 * so every feed request answers the SDK's "no ad" callback, on the main thread.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {

    /** The SDK's error code for a request that no ad fills. */
    public static final int NO_AD = 3040000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        MAIN.post(() -> listener.onNoAd(NO_AD, "no ad for placement " + adPlaceId));
    }

    public interface FeedAdListener {

        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
