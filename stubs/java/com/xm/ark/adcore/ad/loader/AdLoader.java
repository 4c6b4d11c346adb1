/*
 * Stand-in for the maker's ad SDK (its ad core): the base of each ad network's loader. The SDK
 * makes one loader for each placement of an ad position and calls load(); the loader asks its
 * network for an ad and reports onAdLoaded, or records the failure and moves on to the next
 * placement (loadNext). This stand-in holds no chain of placements: loadNext reports onAdFailed,
 * on the main thread, with the failure recorded. The SDK's two package roots share it: the other root's
 * AdLoader extends this one.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsScene;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.view.NativeInteractionDialog;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdLayFactory;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class AdLoader {

    public static final String AD_LOG_TAG = "ad_load";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final Application application;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfig;
    protected final String sessionId;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    /** The network's placement id; the mediation loaders call it portionId. */
    protected String positionId;
    protected String portionId;
    protected int adStyle;
    protected int mutedConfig;
    protected NativeAd<?> nativeAdData;
    protected NativeInteractionDialog mNativeInteractionDialog;

    private final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    private double ecpm;
    private String failMessage;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                    IAdListener adListener, AdWorkerParams params, String sessionId) {
        this.context = context;
        this.application = (Application) context.getApplicationContext();
        this.source = source;
        this.positionConfig = positionConfig;
        this.adListener = adListener;
        this.params = params;
        this.sessionId = sessionId;
        this.positionId = positionConfig != null ? positionConfig.getAdId() : null;
        this.portionId = positionId;
    }

    /** Asks the network for an ad. */
    public void load() {
        loadAd();
    }

    protected void loadAd() {
        loadAfterInit();
    }

    protected void loadAfterInit() {
    }

    protected void runLoadTask(Runnable task) {
        task.run();
    }

    protected KsScene.Builder createKsSceneBuilder() {
        long posId;
        try {
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        return new KsScene.Builder(posId);
    }

    protected void loadFailStat(String message) {
        failMessage = message;
    }

    protected void loadNext() {
        MAIN.post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(failMessage);
            }
        });
    }

    public abstract Object getAdSourceType();

    protected abstract void doShow(Activity activity);

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isBiddingMode() {
        return false;
    }

    public double parseEcpmPrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void setCurADSourceEcpmPrice(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getBiddingLossReason() {
        return "";
    }

    public Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public AdSource getSource() {
        return source;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public Map<String, Object> getExtraStatistics() {
        return new HashMap<>();
    }

    public void doAdClickStatistics(SceneAdRequest request) {
        doAdClickStatistics(request, positionId, source.getSourceType());
    }

    public void doAdClickStatistics(SceneAdRequest request, String placementId, String sourceType) {
    }

    public void doAdShowStatistics(SceneAdRequest request) {
        doAdShowStatistics(request, positionId, source.getSourceType());
    }

    public void doAdShowStatistics(SceneAdRequest request, String placementId, String sourceType) {
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean enableNativeDownloadGuide() {
        return false;
    }

    public boolean isWrapHeight() {
        return false;
    }

    public float getErrorClickRate() {
        return 0;
    }

    public int getMaxCountDownTime() {
        return 0;
    }

    /** Shows the loaded native ad in the params' container, in the app's view for its style or the SDK's. */
    protected void renderNativeView() {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (container == null) {
            return;
        }
        INativeAdRender render = null;
        if (params.getCusStyleRenderFactory() != null) {
            render = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, application, container, nativeAdData);
        }
        if (render == null) {
            render = NativeAdLayFactory.getNativeAdRender(adStyle, application, container, nativeAdData);
        }
        container.addView(render.getAdContainer());
        render.setNativeDate(nativeAdData);
    }

    public void destroy() {
        adListener = null;
    }
}
