/*
 * Stand-in for the maker's ad SDK (its ad core): shows a native ad's picture or video in a
 * container; here it keeps its settings and shows the ad's first picture address as the
 * container's description.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public class AdvancedBannerRender {

    private final ViewGroup container;
    private int imageStyle;
    private int videoMode;

    public AdvancedBannerRender(ViewGroup container) {
        this.container = container;
    }

    public void setImageStyle(int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public void render(NativeAd<?> ad) {
        if (container != null && ad != null && !ad.getImageUrlList().isEmpty()) {
            container.setContentDescription(ad.getImageUrlList().get(0));
        }
    }
}
