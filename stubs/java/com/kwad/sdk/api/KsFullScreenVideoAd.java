/*
 * Stand-in for the Kuaishou ad SDK (no registry serves it): a loaded full-screen video ad.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {

    int getECPM();

    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {

        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onSkippedVideo();
    }
}
