/*
 * Wraps the ad SDK's AdWorker so that load and show stop early when AdStateChecker reports ads
 * disabled, reporting a failure to the listener instead of calling the superclass. Every listener
 * passed in, including null, is wrapped in a ProxyAdListener before reaching the superclass. That
 * proxy is kept in proxyListener so the disabled paths can fire callbacks through it. Each
 * constructor ends by installing a proxy, so proxyListener is set once construction finishes.
 */
package com.obraren.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AdLogUtil;
import unnamed.AdStateChecker;
import unnamed.StringDecoder;

/**
 * 内部处理广告状态的AdWorker
 */
public class AutoHandleAdWorker extends AdWorker {

    private final static String logTag = StringDecoder.decode("");

    /**
     * Assigned by every setAdListener call; the disabled branches in load and show report through
     * it instead of through the superclass.
     */
    public ProxyAdListener proxyListener;

    public AutoHandleAdWorker(Activity mActivity, @NonNull SceneAdRequest adRequest) {
        super(mActivity, adRequest);
        setAdListener(null);
    }

    @Override
    public void load() {
        // When ads are disabled the load never reaches super.load: the listener gets onAdFailed
        // with an empty message and the skip is logged.
        if (Boolean.valueOf(AdStateChecker.isAdDisabled())) {
            if (proxyListener != null) {
                proxyListener.onAdFailed("");
            }
            AdLogUtil.log(logTag, StringDecoder.decode(""));
            return;
        }
        super.load();
    }

    @Override
    public void setAdListener(IAdListener iAdListener) {
        // A null listener still gets a proxy whose callbacks all do nothing, so the superclass
        // always receives a non-null listener from this class.
        proxyListener = new ProxyAdListener(iAdListener);
        super.setAdListener(proxyListener);
    }

    @Override
    public void show(Activity activity) {
        // Same gate as load, but reported as onAdShowFailed so a caller waiting on show sees a
        // failure rather than nothing.
        if (Boolean.valueOf(AdStateChecker.isAdDisabled())) {
            if (proxyListener != null) {
                proxyListener.onAdShowFailed();
            }
            AdLogUtil.log(logTag, StringDecoder.decode(""));
            return;
        }
        super.show(activity);
    }

    /**
     * Forwards each callback it overrides unchanged to the wrapped listener, and drops the call
     * when that listener is null.
     */
    public static class ProxyAdListener implements IAdListener {

        private final IAdListener iAdListener;

        public ProxyAdListener(IAdListener iAdListener) {
            this.iAdListener = iAdListener;
        }

        @Override
        public void onAdClicked() {
            if (iAdListener != null) {
                iAdListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (iAdListener != null) {
                iAdListener.onAdClosed();
            }
        }

        @Override
        public void onAdFailed(String s) {
            if (iAdListener != null) {
                iAdListener.onAdFailed(s);
            }
        }

        @Override
        public void onAdLoaded() {
            if (iAdListener != null) {
                iAdListener.onAdLoaded();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (iAdListener != null) {
                iAdListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowed() {
            if (iAdListener != null) {
                iAdListener.onAdShowed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (iAdListener != null) {
                iAdListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (iAdListener != null) {
                iAdListener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (iAdListener != null) {
                iAdListener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            if (iAdListener != null) {
                iAdListener.onVideoFinish();
            }
        }
    }

    public AutoHandleAdWorker(Activity activity, @NonNull SceneAdRequest adRequest, AdWorkerParams workerParams) {
        super(activity, adRequest, workerParams);
        // Installs an empty proxy so proxyListener is set even when no listener is given.
        setAdListener(null);
    }

    public AutoHandleAdWorker(Activity activity, @NonNull SceneAdRequest adRequest, AdWorkerParams workerParams,
                              IAdListener listener) {
        // The listener goes to super and is then wrapped by setAdListener, so the superclass ends
        // up holding the proxy rather than the raw listener.
        super(activity, adRequest, workerParams, listener);
        setAdListener(listener);
    }
}
