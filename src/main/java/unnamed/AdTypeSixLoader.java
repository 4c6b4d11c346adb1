/*
 * Requests a native ad from the vivo SDK directly, stores the first response as the loader's
 * native ad data and shows it by rendering the native view. An empty result or an error records a
 * failure stat and falls through to the next loader, so the listener hears onAdLoaded only when an
 * ad is kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.List;

/**
 * The factory's loader of ad type 6: vivo's feed ad ({@link VivoNativeAd}), shown in the params'
 * container.
 */
public class AdTypeSixLoader extends AdLoader {

    public AdTypeSixLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        new com.vivo.ad.nativead.VivoNativeAd(context, positionId, new com.vivo.ad.nativead.VivoNativeAd.NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> ads) {
                if (ads == null || ads.isEmpty()) {
                    loadFailStat("no ad");
                    loadNext();
                    return;
                }
                // The wrapper is built with no listener and receives adListener afterwards through
                // setAdListener; the cast picks the constructor overload taking the core
                // IAdListener.
                nativeAdData = new VivoNativeAd(ads.get(0), (IAdListener) null);
                nativeAdData.setAdListener(adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(VivoAdError error) {
                // The failure stat joins code and message with a dash, as the mediation feed
                // loader does.
                loadFailStat(error.getCode() + "-" + error.getMsg());
                loadNext();
            }
        }).loadAd();
    }

    @Override
    protected void doShow(Activity activity) {
        // renderNativeView draws the stored nativeAdData; the activity is not used here.
        renderNativeView();
    }
}
