/*
 * Stand-in for the maker's ad SDK (its ad core): the SDK's own native-ad view, a frame that shows
 * the ad's title.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

public final class NativeAdLayFactory {

    private NativeAdLayFactory() {
    }

    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd) {
        FrameLayout frame = new FrameLayout(context);
        TextView title = new TextView(context);
        frame.addView(title);
        return new INativeAdRender() {
            @Override
            public View getAdContainer() {
                return frame;
            }

            @Override
            public View getBannerContainer() {
                return frame;
            }

            @Override
            public void setNativeDate(NativeAd<?> ad) {
                title.setText(ad == null ? null : ad.getTitle());
            }

            @Override
            public void setEnableDownloadGuide(boolean enable) {
            }

            @Override
            public void setWrapHeight(boolean wrapHeight) {
            }

            @Override
            public void setDisplayMarquee(boolean displayMarquee) {
            }
        };
    }
}
