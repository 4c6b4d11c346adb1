/*
 * Stand-in for the maker's ad SDK (its ad core): the base of an interstitial ad's view. A style
 * names its layout and the views in it; the render fills them from the ad. The SDK makes a style
 * either with its context and parent, or bare, and then attaches it.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

public abstract class BaseInteractionRender implements INativeAdRender {

    protected View mAdContainer;
    private AdvancedBannerRender bannerRender;

    public BaseInteractionRender(Context context, ViewGroup parent) {
        if (context != null) {
            attach(context, parent);
        }
    }

    /** Inflates the style's layout. */
    public void attach(Context context, ViewGroup parent) {
        mAdContainer = LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
        initBannerRender();
    }

    public abstract int getAdContainerLayout();

    public abstract TextView getAdTitleTV();

    public abstract ImageView getAdTagIV();

    public abstract TextView getDesTV();

    public abstract TextView getCountdownTV();

    public abstract View getCloseBtn();

    @Override
    public abstract ViewGroup getBannerContainer();

    public abstract ImageView getBannerIV();

    public abstract View getClickView();

    public abstract TextView getBtnTV();

    public void initBannerRender() {
    }

    public void setBannerRender(AdvancedBannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    @Override
    public View getAdContainer() {
        return mAdContainer;
    }

    public void setNativeDate(NativeAd<?> ad) {
        show(ad);
    }

    @Override
    public void setNativeDate(com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd<?> ad) {
        if (ad == null || ad instanceof NativeAd) {
            setNativeDate((NativeAd<?>) ad);
        } else {
            show(ad);
        }
    }

    private void show(com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd<?> ad) {
        if (ad == null) {
            return;
        }
        getAdTitleTV().setText(ad.getTitle());
        getDesTV().setText(ad.getDescription());
        if (getBtnTV() != null) {
            getBtnTV().setText(ad.getBtnText());
        }
        if (bannerRender != null) {
            bannerRender.render(ad);
        }
        ad.doRegister(getBannerContainer(), getClickView());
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
}
