/*
 * Stand-in for the maker's ad SDK (its ad core): the app's own native-ad views, chosen by the ad's
 * style; null leaves the SDK's own view.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public interface ICusStyleRenderFactory {

    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd);
}
