/*
 * Stand-in for the Kuaishou ad SDK (no registry serves it): asks for ads.
 */
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    interface FullScreenVideoAdListener {

        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }
}
