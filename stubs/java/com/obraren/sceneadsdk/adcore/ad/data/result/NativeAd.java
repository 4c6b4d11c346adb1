/*
 * Stand-in for the maker's ad SDK (its ad core): one native ad from an ad network, wrapping the
 * network's own ad object; each network's wrapper fills in what its object holds.
 */
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

public class NativeAd<T> {

    protected T mNativeAdObj;
    protected IAdListener mAdListener;
    protected List<String> mImageUrlList;

    public NativeAd(T nativeAdObj, IAdListener adListener) {
        mNativeAdObj = nativeAdObj;
        mAdListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    public int getAdTag() {
        return 0;
    }

    public String getAdTagUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return mImageUrlList != null ? mImageUrlList : Collections.emptyList();
    }

    public String getSource() {
        return null;
    }

    public String getSourceType() {
        return null;
    }

    public String getBtnText() {
        return null;
    }

    public boolean isIsApp() {
        return false;
    }

    public View getAdvancedView() {
        return null;
    }

    public void doRegister(ViewGroup adContainer, List<View> clickViews) {
    }

    public void doRegister(ViewGroup adContainer, View clickView) {
        doRegister(adContainer, Collections.singletonList(clickView));
    }

    public void unRegisterView() {
    }
}
