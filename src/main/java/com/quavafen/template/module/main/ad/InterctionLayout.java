/*
 * Loads and shows one ad per showAd call through an AdWorker, and tracks whether an ad is still in
 * progress. showAd stores the activity and calls loadAd. loadAd marks the object busy, builds the
 * request, attaches a listener, starts loading and keeps the worker for destroyAds. The listener
 * shows the ad as soon as it loads and logs statistics. On click, close, load failure or show
 * failure it calls resetAd through onAdDone, which marks the object idle again and posts status
 * events on the default EventBus.
 */
package com.quavafen.template.module.main.ad;

import android.app.Activity;
import android.app.Dialog;

import com.quavafen.template.module.main.MainActivity;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdTimer;
import unnamed.AdConfig;
import unnamed.AdCounter;
import unnamed.AdHolder;
import unnamed.AdPreferences;
import unnamed.AdReporter;
import unnamed.AdStateEvent;
import unnamed.AdStatusEvent;
import unnamed.CalendarDataSource;
import unnamed.EventStatistics;
import unnamed.StringDecoder;

public class InterctionLayout {

    /**
     * Set by showAd before loadAd runs; loadAd passes this field, not its own parameter, to the
     * AdWorker constructor, so it must already hold the activity by then.
     */
    private Activity activity;

    private AdHolder adHolder;

    /**
     * Goes false in loadAd and back to true only in resetAd. The loaded and showed callbacks leave
     * it false, so the object reports busy while the ad is on screen, and callers can check
     * isAdIdle before another showAd.
     */
    private boolean adIdle = true;

    /**
     * Every worker created by loadAd is appended here and none is removed, so destroyAds reaches
     * all of them.
     */
    private List<AdWorker> adWorkers = new ArrayList<>();

    public static AdHolder getAdHolder(InterctionLayout layout) {
        return layout.adHolder;
    }

    /**
     * The listener callbacks call this rather than resetAd directly, so all of them share one
     * reset path.
     */
    public static void onAdDone(InterctionLayout layout) {
        layout.resetAd();
    }

    /**
     * The activity parameter is used only by the show call in onAdLoaded; showAd passes the same
     * object it just stored in the field, so both references agree on that path.
     */
    private void loadAd(Activity activity, String adCodeId) {
        adIdle = false;
        AdWorkerParams params = new AdWorkerParams();
        SceneAdPath path = new SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""));
        SceneAdRequest sceneAdRequest = new SceneAdRequest(adCodeId, path);
        AdWorker mAdWorker = new AdWorker(InterctionLayout.this.activity, sceneAdRequest, params);
        mAdWorker.setAdListener(new SimpleAdListener() {

            @Override
            public void onAdClicked() {
                // The click path resets state first, then detaches the holder's container from its
                // parent, then closes any progress dialog left on the loader that succeeded.
                onAdDone(InterctionLayout.this);
                if (getAdHolder(InterctionLayout.this) != null) {
                    ViewUtils.removeParent(getAdHolder(InterctionLayout.this).getAdContainer());
                }
                if (mAdWorker != null) {
                    dismissLoaderDialog(mAdWorker.getSucceedLoader());
                }
                EventBus.getDefault().post(new AdStateEvent());
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onAdDone(InterctionLayout.this);
                EventBus.getDefault().post(new AdStateEvent());
            }

            @Override
            public void onAdFailed(String message) {
                EventStatistics.onEvent(StringDecoder.decode(""));
                AdReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
                onAdDone(InterctionLayout.this);
                EventBus.getDefault().post(new AdStateEvent());
            }

            @Override
            public void onAdLoaded() {
                EventStatistics.onEvent(StringDecoder.decode(""));
                // A shared static counter that is incremented on every successful load, before
                // show is called, whether or not the show then succeeds.
                AdCounter.showCount++;
                // The ad is shown as soon as it loads rather than held for later.
                mAdWorker.show(activity);
            }

            @Override
            public void onAdShowFailed() {
                EventStatistics.onEvent(StringDecoder.decode(""));
                AdReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
                onAdDone(InterctionLayout.this);
                EventBus.getDefault().post(new AdStateEvent());
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                EventStatistics.onEvent(StringDecoder.decode(""));
                // The show time goes into preferences through the context held by
                // CalendarDataSource, not through the activity.
                AdPreferences.setLastShowTime(CalendarDataSource.getInstance().getContext(), System.currentTimeMillis());
                long duration = AdTimer.getDuration(StringDecoder.decode(""));
                Map<String, Object> eventValue = new HashMap<>();
                // Integer division on the long truncates: a duration of 4500 is stored as 4.
                eventValue.put(StringDecoder.decode(""), duration / 1000);
                EventStatistics.onEvent(StringDecoder.decode(""), eventValue);
                EventStatistics.onEvent(StringDecoder.decode(""));
            }

            @Override
            public void onVideoFinish() {
                // A finished video posts the state event but does not reset, so the object stays
                // busy until a close, click or failure callback arrives.
                super.onVideoFinish();
                EventBus.getDefault().post(new AdStateEvent());
            }

        });
        mAdWorker.load();
        adWorkers.add(mAdWorker);
        EventStatistics.onEvent(StringDecoder.decode(""));
        AdTimer.startTimer(StringDecoder.decode(""));
    }

    /**
     * Reached from the click, close, load-failure and show-failure callbacks.
     */
    private void resetAd() {
        adIdle = true;
        AdPreferences.setAdShowing(CalendarDataSource.getInstance().getContext(), false);
        AdReporter.report(StringDecoder.decode(""), StringDecoder.decode(""));
        // A pending reset wins: when both flags are set, only the reset flag is cleared and a
        // single status 6 event is posted, leaving the pending show for the next reset. Status 10
        // is posted on every call.
        if (AdConfig.isPendingReset()) {
            AdConfig.setPendingReset(false);
            EventBus.getDefault().post(new AdStatusEvent(6));
        } else if (AdConfig.isPendingShow()) {
            AdConfig.setPendingShow(false);
            EventBus.getDefault().post(new AdStatusEvent(6));
        }
        EventBus.getDefault().post(new AdStatusEvent(10));
    }

    public boolean isAdIdle() {
        return adIdle;
    }

    public void showAd(MainActivity activity, String adCodeId) {
        this.activity = activity;
        loadAd(activity, adCodeId);
        AdReporter.report(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    public void destroyAds() {
        // Destroys every non-null worker in creation order; the list itself is kept, so the
        // workers stay referenced afterwards.
        if (adWorkers != null && adWorkers.size() > 0) {
            for (int i = 0; i < adWorkers.size(); i++) {
                AdWorker worker = adWorkers.get(i);
                if (worker != null) {
                    worker.destroy();
                }
            }
        }
    }

    public void dismissLoaderDialog(Object adLoader) {
        if (adLoader == null) {
            return;
        }
        try {
            // getDeclaredField looks up the field declared on AdLoader itself. field.get still
            // works on a subclass instance, and throws if the object is not an AdLoader, which the
            // catch below absorbs.
            Field field = AdLoader.class.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object progress = field.get(adLoader);
            if (progress instanceof Dialog) {
                ((Dialog) progress).dismiss();
            }
        } catch (Exception e) {
            // Any reflection failure is printed and ignored, so the dialog simply stays open.
            e.printStackTrace();
        }
    }
}
