/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd.
 */
package com.xm.ark.adcore.ad.data.result;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class NativeAd<T> extends com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd<T> {

    public NativeAd(T nativeAdObj, IAdListener adListener) {
        super(nativeAdObj, adListener);
    }
}
