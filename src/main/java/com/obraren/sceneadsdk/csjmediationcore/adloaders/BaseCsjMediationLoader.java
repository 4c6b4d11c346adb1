/*
 * Base loader for ads served through the TTAdsSdk mediation layer, holding what its concrete
 * loaders share. The constructor resolves an Activity and tags the statistics bean with mediation
 * data. runWhenConfigLoaded holds work until the SDK configuration is ready, and buildAdSlot
 * builds the request slot. applySourceInfo records the real source and placement, which the click
 * and show statistics overrides then report. renderBanner and showInteractionAd turn the loaded
 * native data into a view inside a container or a dialog, and destroy drops any config callback
 * still registered.
 */
package com.obraren.sceneadsdk.csjmediationcore.adloaders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdsSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.FullRewardView;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.view.NativeInteractionDialog;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdLayFactory;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.R;
import com.obraren.sceneadsdk.csjmediationcore.views.NativeCSJMInteractionView;

import java.util.Map;

import unnamed.SourceTypeMapper;
import unnamed.StringDecoder;
import unnamed.UserIdProvider;
import unnamed.VideoOptionFactory;

/**
 * 穿山甲聚合广告基础loader
 */
public abstract class BaseCsjMediationLoader extends AdLoader {

    /**
     * Taken from the constructor's context if it belongs to an Activity, else the current top
     * Activity; it may still be null, and isSupportCache then returns false.
     */
    public Activity topActivity;
    /**
     * Set only by applySourceInfo; null until then.
     */
    public String sourceId;
    /**
     * Kept so destroy can unregister it; assigned only when the SDK config was not yet loaded at
     * the time runWhenConfigLoaded ran.
     */
    private TTSettingConfigCallback configCallback;
    /**
     * Null until applySourceInfo runs, so click or show statistics sent before then carry a null
     * placement.
     */
    private String placementId;


    public BaseCsjMediationLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionId, IAdListener adListener, AdWorkerParams adWorkerParams, String adJsonData) {
        super(context, source, positionId, adListener, adWorkerParams, adJsonData);

        // Prefer the Activity behind the given context, and fall back to whichever Activity is on
        // top.
        topActivity = ActivityUtils.getActivityByContext(context);
        if (topActivity == null) {
            topActivity = ActivityUtils.getTopActivity();
        }

        // 统计数据的设置
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        // The bean can be null, so the mediation name and the position id are written only when it
        // exists.
        if (statisticsAdBean != null) {
            statisticsAdBean.setMediation(StringDecoder.decode(""));
            statisticsAdBean.setMediationId(portionId);
        }
    }

    /**
     * 将原生View包装成穿山甲的原生的广告
     *
     * @param view 原生view
     * @return 穿山甲的原生的广告view
     */
    private ViewGroup wrapInNativeAdView(View view) {
        // The SDK native ad view is the outer container, so the rendered layout is added to it as
        // its only child.
        TTNativeAdView ttNativeAdView = new TTNativeAdView(context);
        ttNativeAdView.setClickable(true);
        ttNativeAdView.addView(view);
        return ttNativeAdView;
    }

    /**
     * 添加视频播放View
     *
     * @param view 需要添加的视频父控件
     */
    private void attachVideoView(View view) {
        // 添加视频容器
        if (view == null) {
            return;
        }

        // A ViewGroup gets the media view as a full-width child. Any other view gets it as a
        // sibling in the same parent, laid over it.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            TTMediaView videoView = new TTMediaView(viewGroup.getContext());
            videoView.setId(R.id.csj_mediation_video_view);
            viewGroup.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Copying the layout params makes the media view start with the same size rules
            // without sharing the original object.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            final ViewGroup.LayoutParams videoParams = new ViewGroup.LayoutParams(layoutParams);
            final TTMediaView videoView = new TTMediaView(view.getContext());
            videoView.setId(R.id.csj_mediation_video_view);
            ViewGroup parent;

            if (view.getParent() != null) {
                parent = (ViewGroup) view.getParent();
            } else {
                parent = null;
            }

            // If the view has no parent, no media view is added at all.
            if (parent != null) {
                parent.addView(videoView, videoParams);

                // Posting waits until layout has run, so the view's width, height, x and y are
                // measured; read earlier they would still be zero.
                parent.post(() -> {
                    ViewGroup.LayoutParams layoutParams1 = videoView.getLayoutParams();
                    layoutParams1.width = view.getWidth();
                    layoutParams1.height = view.getHeight();
                    videoView.setLayoutParams(layoutParams1);

                    // Both views are children of the same parent, so copying x and y puts the
                    // media view exactly on top of the original.
                    videoView.setX(view.getX());
                    videoView.setY(view.getY());
                });
            }
        }
    }

    /**
     * 渲染banner或者信息流广告
     *
     * @param needVideo 是否需要添加视频View
     */
    public void renderBanner(boolean needVideo) {
        // Without worker params there is no container to render into, so nothing is drawn.
        if (params == null) {
            return;
        }
        final ViewGroup adContainer = params.getBannerContainer();
        if (adContainer != null) {
            INativeAdRender iNativeAdRender = null;
            // The caller's custom render factory is tried first; the default factory is used if it
            // is absent or returns null.
            if (params.getCusStyleRenderFactory() != null) {
                iNativeAdRender = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, application, adContainer, nativeAdData);
            }
            if (iNativeAdRender == null) {
                iNativeAdRender = NativeAdLayFactory.getNativeAdRender(adStyle, application, adContainer, nativeAdData);
            }
            iNativeAdRender.setEnableDownloadGuide(enableNativeDownloadGuide());
            iNativeAdRender.setWrapHeight(isWrapHeight());
            iNativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());

            // The media view goes into the render's banner container before that container is
            // wrapped and added, so it ends up in the shown hierarchy.
            if (needVideo) {
                attachVideoView(iNativeAdRender.getBannerContainer());
            }
            // The layout is wrapped and attached to the host container first, and only then is the
            // native data bound to the render.
            adContainer.addView(wrapInNativeAdView(iNativeAdRender.getAdContainer()));
            iNativeAdRender.setNativeDate(nativeAdData);
        }
    }

    /**
     * 配置已加载时直接执行，否则注册配置加载回调后执行
     *
     * @param runnable 配置加载后执行的任务
     */
    public void runWhenConfigLoaded(Runnable runnable) {
        // When the config is already loaded the task runs at once on the calling thread; otherwise
        // the SDK calls it back later.
        if (TTAdsSdk.configLoadSuccess()) {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            runnable.run();
        } else {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            // The callback is stored in a field because destroy needs the same instance to
            // unregister it.
            configCallback = runnable::run;
            TTAdsSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Each call returns a new option from the factory.
     */
    public TTVideoOption getVideoOption() {
        return VideoOptionFactory.create();
    }


    @Override
    public void destroy() {
        super.destroy();
        // Only a callback that was actually registered is unregistered.
        if (configCallback != null) {
            TTAdsSdk.unregisterConfigCallback(configCallback);
        }
    }

    @Override
    public void doAdClickStatistics(SceneAdRequest sceneAdRequest) {
        // Reports the placement and real source type set by applySourceInfo, in place of the base
        // class defaults.
        super.doAdClickStatistics(sceneAdRequest, placementId, getSource().getRealSourceType());
    }

    @Override
    public void doAdShowStatistics(SceneAdRequest sceneAdRequest) {
        super.doAdShowStatistics(sceneAdRequest, placementId, getSource().getRealSourceType());
    }

    @Override
    public Map<String, Object> getExtraStatistics() {
        // Adds two entries to the base statistics map; the second entry carries the position id.
        Map<String, Object> extraStatistics = super.getExtraStatistics();
        extraStatistics.put(StringDecoder.decode(""), StringDecoder.decode("").toString());
        extraStatistics.put(StringDecoder.decode(""), portionId);
        return extraStatistics;
    }

    @Override
    public boolean isSupportCache() {
        // 拿到activity时才支持缓存
        return topActivity != null;
    }

    /**
     * 用自定义布局的插屏View放在Dialog中展示插屏广告
     */
    public void showInteractionAd(Activity activity, boolean isVideo) {
        // The listener bridges the custom view to the loader's listener. A close dismisses the
        // dialog first, then forwards; show and video-finish are only forwarded.
        NativeCSJMInteractionView mADNativeInteractionView = new NativeCSJMInteractionView(context, isVideo, adStyle, nativeAdData, new SimpleAdListener() {

            @Override
            public void onAdClosed() {
                // The dialog field is read when the close happens, not when the listener is built,
                // so it sees the dialog created below.
                if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
                    mNativeInteractionDialog.dismiss();
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowed() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoFinish() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        });
        mADNativeInteractionView.setErrorClickRate(getErrorClickRate());
        mADNativeInteractionView.setTotalCountdownTime(getMaxCountDownTime());

        // The download-guide view is added as the last child, so it is drawn above the ad content.
        if (enableNativeDownloadGuide()) {
            //显示视频内容下载导流状态
            FullRewardView fullRewardView = new FullRewardView(application);
            mADNativeInteractionView.addView(fullRewardView);
        }

        // With a null activity the view is built but never shown.
        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(mADNativeInteractionView);
            mNativeInteractionDialog.show();
        }
    }

    /**
     * 创建一个穿山甲广告配置类
     *
     * @param videoOption 视频配置
     * @return 穿山甲广告配置类
     */
    public AdSlot buildAdSlot(TTVideoOption videoOption) {
        // Deep links are enabled, orientation is set to 1, and the user id combines a prefix with
        // the device's Android ID through a format pattern.
        return new AdSlot.Builder().setTTVideoOption(videoOption)
                .setSupportDeepLink(true)
                .setUserID(String.format(StringDecoder.decode(""), UserIdProvider.getUserIdPrefix(), Machine.getAndroidId(application)))
                .setOrientation(1)
                .build();
    }

    /**
     * Maps the numeric source type to a source id and replaces an empty result with a fixed
     * default. Both values go into the statistics bean, and the id also becomes the AdSource's
     * real source type when it is non-empty.
     */
    public void applySourceInfo(int sourceType, String placementId) {
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sourceType + StringDecoder.decode("") + placementId);
        sourceId = SourceTypeMapper.toSourceId(sourceType);
        this.placementId = placementId;
        if (TextUtils.isEmpty(sourceId)) {
            sourceId = StringDecoder.decode("");
        }
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        if (statisticsAdBean != null) {
            statisticsAdBean.setSourceId(sourceId);
            statisticsAdBean.setPlacementId(this.placementId);
        }
        LogUtils.logi(null, StringDecoder.decode("") + sourceId);
        if (!TextUtils.isEmpty(sourceId)) {
            super.getSource().setRealSourceType(sourceId);
        }
    }

}
