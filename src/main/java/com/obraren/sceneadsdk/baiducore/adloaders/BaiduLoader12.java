/*
 * Loads one Baidu native feed ad for the configured position and wraps it for rendering.
 * loadAfterInit sends the request. On success the callback keeps the first response, records its
 * eCPM in bidding mode, builds a video or plain native wrapper by style type and calls onAdLoaded.
 * An empty result or either error callback records the failure and calls loadNext. doShow later
 * attaches a proxy that reports a bidding win to Baidu when the ad is shown, while biddingECPMLoss
 * reports a loss. nativeResponse is the state shared by these steps.
 */
package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListenerProxy;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

import unnamed.BaiduNativeAd;
import unnamed.StringDecoder;
import unnamed.BaiduVideoNativeAd;
import unnamed.BaiduBaseLoader;

public class BaiduLoader12 extends BaiduBaseLoader {

    /**
     * Set to the first response of a successful load and null until then; every bidding report
     * checks it first.
     */
    private NativeResponse nativeResponse;
    /**
     * Built in the constructor from positionId, which the superclass constructor has set by then.
     */
    private BaiduNativeManager nativeManager;

    public BaiduLoader12(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAfterInit() {
        // A request with default parameters; no options are set on the builder.
        final RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
                // A null or empty list is handled like onNoAd, so the failure path runs instead of
                // get(0) failing on an empty list.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decrypt(""));
                    loadNext();
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                nativeResponse = list.get(0);

                // The price is parsed and stored before onAdLoaded fires, so it is already in
                // place when the load is announced.
                if (isBiddingMode()) {
                    double ecpm = parseEcpmPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                // style 37 is a video ad, its material is preloaded
                if (nativeResponse.getStyleType() == 37) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
                    // The cast that follows requires the style-37 response to be an
                    // XAdNativeResponse; the callbacks onVideoDownloadSuccess and
                    // onVideoDownloadFailed below only log the result of that preload.
                    nativeAdData = new BaiduVideoNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
                    // Every other style type gets the plain native wrapper, and no material is
                    // preloaded.
                    nativeAdData = new BaiduNativeAd(nativeResponse, adListener);
                }

                // adListener may be null, so the loaded callback is guarded; the wrapper was
                // already given the same listener.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                final String error = errorCode + StringDecoder.decrypt("") + message;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decrypt("") + error);


                // Same outcome as an empty list: the error text, made of the code and the message,
                // is recorded, then loadNext is called.
                loadFailStat(error);
                loadNext();
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                final String error = errorCode + StringDecoder.decrypt("") + message;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decrypt("") + error);

                loadFailStat(error);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
            }

            @Override
            public void onLpClosed() {
                // Only logged here; a landing-page close is not forwarded to adListener.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
            }
        });
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // Without a stored response nothing was loaded, so there is no Baidu bid to reject.
        if (nativeResponse != null) {
            String reason = getBiddingLossReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decrypt("")
                    + getSource().getSourceType() + StringDecoder.decrypt("") + this.positionId + StringDecoder.decrypt("") + reason);
            nativeResponse.biddingFail(reason);
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The proxy passes callbacks through to this.adListener, and its onAdShowed also
            // reports the win.
            nativeAdData.setAdListener(new SimpleAdListenerProxy(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isBiddingMode()) {
                        if (nativeResponse != null) {
                            LogUtils.logd(AD_LOG_TAG, StringDecoder.decrypt("")
                                    + getSource().getSourceType() + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("")
                                    + nativeResponse.getECPMLevel());
                            // The win is reported at show time, not at load time, using the same
                            // eCPM level that was parsed when the ad loaded.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            });
        }

        // adStyle is set to 2 and renderNativeView runs even when nativeAdData is null; in that
        // case no proxy is attached and no win is reported.
        adStyle = 2;
        renderNativeView();
    }
}
