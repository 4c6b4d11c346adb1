/*
 * Stand-in for the maker's ad SDK (its ad core): a view that shows one native ad.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public interface INativeAdRender {

    View getAdContainer();

    View getBannerContainer();

    void setNativeDate(NativeAd<?> nativeAd);

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);

    void setDisplayMarquee(boolean displayMarquee);
}
