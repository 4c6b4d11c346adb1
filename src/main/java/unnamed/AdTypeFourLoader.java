/*
 * Loads one feed ad through the mediation SDK, keeps the first ad returned as the loader's native
 * ad data, and shows it by rendering a banner. A load that returns no ad or an error records a
 * failure stat and hands over to the next loader through loadNext, so the listener hears
 * onAdLoaded only on success. The nested class adapts the SDK's ad object to the core NativeAd
 * getters that the rendering reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

/**
 * The factory's loader of ad type 4: a feed ad through GroMore mediation, shown as a banner in the
 * params' container.
 */
public class AdTypeFourLoader extends BaseCsjMediationLoader {

    public AdTypeFourLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        // The request is wrapped in runWhenConfigLoaded, which decides when it runs; portionId and
        // the slot built from getVideoOption come from the base loader.
        runWhenConfigLoaded(() -> new TTUnifiedNativeAd(context, portionId).loadAd(buildAdSlot(getVideoOption()),
                new TTUnifiedNativeAd.TTNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(List<TTUnifiedNativeAd.TTNativeAd> ads) {
                        // A null or empty list counts as a failed load: it is recorded as "no ad"
                        // and the chain moves on without setting nativeAdData.
                        if (ads == null || ads.isEmpty()) {
                            loadFailStat("no ad");
                            loadNext();
                            return;
                        }
                        // Only the first ad is used; its network platform id and rit id go to
                        // applySourceInfo before the ad data is stored.
                        TTUnifiedNativeAd.TTNativeAd ad = ads.get(0);
                        applySourceInfo(ad.getAdNetworkPlatformId(), ad.getAdNetworkRitId());
                        nativeAdData = new MediationNativeAd(ad, adListener);
                        // The listener may be null; nativeAdData is set either way, so a later
                        // show still has the ad.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdLoadedFail(AdError error) {
                        // The stat joins code and message with a dash: code 3 with message timeout
                        // is recorded as 3-timeout.
                        loadFailStat(error.code + "-" + error.message);
                        loadNext();
                    }
                }));
    }

    @Override
    protected void doShow(Activity activity) {
        // The activity is not used; rendering draws into the banner container of the worker
        // params.
        renderBanner(false);
    }

    /** A mediation native ad's texts and picture. */
    private static final class MediationNativeAd extends NativeAd<TTUnifiedNativeAd.TTNativeAd> {

        MediationNativeAd(TTUnifiedNativeAd.TTNativeAd ad, com.obraren.sceneadsdk.adcore.core.IAdListener listener) {
            super(ad, listener);
        }

        @Override
        public String getTitle() {
            return mNativeAdObj.getTitle();
        }

        @Override
        public String getDescription() {
            return mNativeAdObj.getDescription();
        }

        @Override
        public String getIconUrl() {
            return mNativeAdObj.getIconUrl();
        }

        @Override
        public List<String> getImageUrlList() {
            // A single image URL becomes a one-element immutable list, so callers cannot add to
            // it.
            return Collections.singletonList(mNativeAdObj.getImageUrl());
        }
    }
}
