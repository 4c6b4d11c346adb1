/*
 * Adapts a Baidu NativeResponse to the ad core's NativeAd. Each getter reads straight from the
 * wrapped response held by the base class as mNativeAdObj, and registering hands the container and
 * the clickable views to Baidu's SDK.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

/**
 * A Baidu feed ad as a native ad: its texts, pictures, and the views a click on it counts on.
 */
public class BaiduNativeAd extends NativeAd<NativeResponse> {

    public BaiduNativeAd(NativeResponse response, IAdListener adListener) {
        super(response, adListener);
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // The response gives at most one main image here.
        String image = mNativeAdObj.getImageUrl();
        // A null image gives an empty list rather than a list holding null, so callers can loop
        // over it without checking.
        return image == null ? Collections.emptyList() : Collections.singletonList(image);
    }

    @Override
    public boolean isIsApp() {
        // True when the ad promotes an app that has to be downloaded.
        return mNativeAdObj.isNeedDownloadApp();
    }

    @Override
    public void doRegister(ViewGroup adContainer, List<View> clickViews) {
        mNativeAdObj.registerViewForInteraction(adContainer, clickViews);
    }
}
