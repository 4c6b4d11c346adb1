/*
 * Coordinates the ad placements of the wallpaper detail screen. Each load or preload method that
 * creates a worker first destroys the AdWorker already held in its field. It then builds a new one
 * through AdWorkerFactory with a SimpleAdListener and calls load(). The listener may post a dialog
 * to the UI thread that embeds the worker's banner container, reports tracking events for the page
 * and shows the ad. Dialog buttons chain into other placements through the static invoke helpers;
 * for example, confirming the frame-confirm dialog plays the reward video. The activity is held
 * weakly, and each method that reads it returns early once it has been collected.
 */
package com.quavafen.wallpaper.realpage.details.control;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.quavafen.wallpaper.realpage.details.view.AdContainer;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;
import com.quavafen.wallpaper.view.dialog.AdAskDialog;
import com.quavafen.wallpaper.view.dialog.AdConfirmDialog;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.WatchVideoInfo;
import com.tools.base.db.Db;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.lang.ref.WeakReference;

import unnamed.AdActionListener;
import unnamed.AdRequestParams;
import unnamed.AdStatHelper;
import unnamed.AdWorkerFactory;
import unnamed.AskDialogListener;
import unnamed.BeanConverter;
import unnamed.EventTracker;
import unnamed.IdGenerator;
import unnamed.LogHelper;
import unnamed.ResourceCleaner;
import unnamed.StringDecoder;
import unnamed.WallpaperView;

/**
 * 广告相关控制器：只收拢逻辑
 */
public class WallpaperAdController {

    /**
     * These action codes are delivered to AdActionListener and compared in handleAdAction, which
     * branches on 3005 (ACTION_REWARD_FINISHED) and 3009 (ACTION_REWARD_FRAME).
     */
    public static final int ACTION_ALERT_DIALOG = 3001;
    public static final int ACTION_ALERT = 3003;
    public static final int ACTION_FRAME_CONFIRM = 3004;
    public static final int ACTION_REWARD_FINISHED = 3005;
    public static final int ACTION_DIALOG_CLOSE = 3006;
    public static final int ACTION_SECONDARY_LOAD = 3007;
    public static final int ACTION_CONFIRM_SHOWN = 3008;
    public static final int ACTION_REWARD_FRAME = 3009;
    public static final int ACTION_INTERSTITIAL_CLOSE = 3010;
    public static final int ACTION_ASK = 3015;

    /**
     * The tag is used for every LogHelper call here and is exposed through getLogTag.
     */
    private final String mLogTag = WallpaperAdController.class.getSimpleName();
    /**
     * The controller holds the activity only weakly, so it does not keep the activity alive. Each
     * read goes through get() and is followed by a null check.
     */
    private WeakReference<LazyWallpaperActivity> mActivityRef;

    /**
     * Each placement has one worker field. Replacing a worker always destroys the old one first,
     * so each placement has at most one live worker through this controller.
     */
    private AdWorker mRewardVideoWorker;
    private AdWorker mAlertWorker;
    private AdWorker mAskWorker;

    /**
     * mConfirmBannerWorker and mBannerAskWorker are only read here, through getConfirmWorker and
     * getBannerAskWorker. While either is null or not ready, the dialog that reads it shows
     * without an ad view.
     */
    private AdWorker mConfirmBannerWorker;
    private AdWorker mPreloadWorker;
    private AdWorker mBannerAskWorker;
    private AdWorker mRewardAdWorker;
    private AdWorker mRewardFrameWorker;

    private AdWorker mSecondaryWorker;
    private AdWorker mFrameConfirmWorker;

    /**
     * Only the activity is kept; workers are created later by the load methods.
     */
    public WallpaperAdController(LazyWallpaperActivity activity, AdContainer mIvAd) {
        mActivityRef = new WeakReference<>(activity);
    }

    /**
     * 拉取广告，加载完成后弹出确认框
     */
    public void loadFrameConfirmAd(WallpaperView page) {
        // Without a live activity nothing is destroyed or loaded, so any previous worker stays in
        // place.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        // Destroying the old worker first means a repeated call does not leave an earlier frame ad
        // alive behind the replaced field.
        if (mRewardFrameWorker != null) {
            mRewardFrameWorker.destroy();
        }

        // The worker renders into a new FrameLayout. Its banner container is later placed in the
        // confirm dialog through getParams().getBannerContainer().
        mRewardFrameWorker = AdWorkerFactory.createWithContainer(
                activity, new FrameLayout(activity),
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        AdStatHelper.record();
                        super.onAdLoaded();
                        // The field is re-read through the static getter rather than captured. If
                        // a later loadFrameConfirmAd has replaced the worker, this callback embeds
                        // and shows the newer one.
                        if (getRewardFrameWorker(WallpaperAdController.this) != null && activity != null) {
                            // Views must be created and shown on the UI thread, so the dialog work
                            // is posted there from the ad callback.
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdConfirmDialog dialog = new AdConfirmDialog(activity);
                                    dialog.setAdView(getRewardFrameWorker(WallpaperAdController.this).getParams()
                                            .getBannerContainer());
                                    dialog.setListener(new AskDialogListener() {
                                        @Override
                                        public void onCancel() {
                                            // Cancel only reports a click; no further ad is shown.
                                            if (page != null) {
                                                EventTracker.trackClick(StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        page.getData().getType(),
                                                        page.getData().getCategoryName(), page.getData().getId(),
                                                        page.getData().getTitle(), page.getData().getWpEntry());
                                            }
                                        }

                                        @Override
                                        public void onConfirm() {
                                            if (page != null) {
                                                EventTracker.trackClick(StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        page.getData().getType(),
                                                        page.getData().getCategoryName(), page.getData().getId(),
                                                        page.getData().getTitle(), page.getData().getWpEntry());

                                            }

                                            // Confirm plays the reward video only if
                                            // loadRewardVideo has already left a ready worker.
                                            // Otherwise showRewardVideo does nothing and no load
                                            // is started.
                                            invokeShowRewardVideo(WallpaperAdController.this);
                                        }

                                        @Override
                                        public void onClose() {
                                            // Closing falls through to the ad preloaded by
                                            // preloadSecondaryAd, and again only if that ad is
                                            // ready.
                                            invokeShowSecondary(WallpaperAdController.this);
                                        }
                                    });
                                    // The dialog is built before this check, but on a finishing
                                    // activity it is neither shown nor tracked, and the ad is not
                                    // shown.
                                    if (!activity.isFinishing()) {
                                        dialog.show();
                                        if (page != null) {
                                            EventTracker.trackShow(StringDecoder.decode(""), page.getData().getType(),
                                                    page.getData().getCategoryName(), page.getData().getId(),
                                                    page.getData().getTitle(),
                                                    page.getData().getWpEntry());
                                        }

                                        // The worker's show runs after the dialog is visible and
                                        // its show event has been reported.
                                        getRewardFrameWorker(WallpaperAdController.this).show(activity);
                                    }
                                }
                            });
                        }
                    }
                });

        // Results arrive through the listener. With no onAdFailed override, a failed load shows no
        // dialog at all.
        mRewardFrameWorker.load();
    }

    /**
     * The type only chooses the event name: 2 selects the first name and any other value selects
     * the second. The name is passed to AlertDialogRunnable for show events and to
     * AlertCloseListener for close clicks. No worker is loaded here; the dialog embeds
     * mBannerAskWorker only if it is ready.
     */
    private void loadRewardAdWithType(WallpaperView page, int i) {
        String eventName;
        if (i == 2) {
            eventName = StringDecoder.decode("");
        } else {
            eventName = StringDecoder.decode("");
        }

        Activity activity = mActivityRef.get();
        if (activity != null) {
            // The runnable is posted only while the activity exists, and it checks isFinishing
            // again when it runs.
            ThreadUtils.runInUIThread(new AlertDialogRunnable(this, activity, page, eventName));
        }
    }

    /**
     * 拉取预加载广告
     */
    public void preloadMainAd() {
        // This preload needs no container or dialog. showMainAd shows the ad later, when the
        // confirm dialog from loadConfirmAd is closed.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mPreloadWorker != null) {
            mPreloadWorker.destroy();
        }

        // Load results are only logged; nothing is shown from these callbacks.
        mPreloadWorker = AdWorkerFactory.create(
                activity,
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogHelper.log(mLogTag, StringDecoder.decode("") + s);
                    }
                });

        mPreloadWorker.load();
    }

    /**
     * 展示预加载广告
     */
    private void showMainAd() {
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        // Nothing happens if preloadMainAd was never called or its ad is not ready yet, and no new
        // load is started here.
        if (mPreloadWorker != null && mPreloadWorker.isReady()) {
            mPreloadWorker.show(activity);
        }
    }

    /**
     * 弹出提示广告框
     *
     * @param page 当前壁纸
     * @param type 为2时使用另一个统计事件名
     */
    public void showRewardAlert(WallpaperView page, int type) {
        // The stat is recorded only after the activity check, so a collected activity records
        // nothing and posts no dialog.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        AdStatHelper.record();
        loadRewardAdWithType(page, type);
    }

    /**
     * 在主线程通知 ACTION_REWARD_FINISHED
     *
     * @param actionListener
     */
    public void dispatchRewardAction(@Nullable AdActionListener actionListener) {
        // A collected activity or a null listener means no callback at all, not a deferred one.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (actionListener != null) {
            // The action is posted with ThreadUtils.runInUIThread, so the listener runs on the UI
            // thread whatever thread called this method.
            ThreadUtils.runInUIThread(() -> {
                actionListener.onAction(ACTION_REWARD_FINISHED);
            });
        }
    }

    /**
     * 加载提示广告，加载成功或失败后都弹出提示框
     *
     * @param page
     */
    public void loadAlertAd(WallpaperView page) {
        // As in the other load methods, a collected activity leaves the previous alert worker
        // untouched.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mAlertWorker != null) {
            mAlertWorker.destroy();
        }

        // The same dialog path runs on load and on failure. After a failure the dialog still
        // appears, with the ad view attached only if the worker reports ready.
        mAlertWorker = AdWorkerFactory.createWithContainer(
                activity, new FrameLayout(activity),
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        AdStatHelper.record();
                        show3001Dialog();

                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogHelper.log(mLogTag, StringDecoder.decode("") + s);
                        // The stat is recorded on failure as well as on success, so each load
                        // attempt that reaches a callback counts once.
                        AdStatHelper.record();
                        show3001Dialog();
                    }

                    // Both callbacks share this helper. It posts the dialog build to the UI thread
                    // and then, without waiting for that task, logs and clears the page's favorite
                    // flag on the callback's thread.
                    private void show3001Dialog() {
                        if (activity != null) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdAlertDialog dialog = new AdAlertDialog(activity);

                                    // The worker is fetched through getAlertWorker when the UI
                                    // task runs, so a worker replaced in the meantime is the one
                                    // embedded.
                                    if (getAlertWorker(WallpaperAdController.this) != null
                                            && getAlertWorker(WallpaperAdController.this).isReady()) {
                                        dialog.setAdView(getAlertWorker(WallpaperAdController.this).getParams()
                                                .getBannerContainer());
                                    }
                                    dialog.setTitleAndContent(
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""));

                                    // On a finishing activity the dialog, its show event and the
                                    // ad show are all skipped.
                                    if (!activity.isFinishing()) {
                                        dialog.show();
                                        if (page != null) {
                                            EventTracker.trackShow(
                                                    StringDecoder.decode(""),
                                                    page.getData().getType(),
                                                    page.getData().getCategoryName(), page.getData().getId(),
                                                    page.getData().getTitle(), page.getData().getWpEntry());
                                        }
                                        // The ad is shown only when ready, so after a failed load
                                        // the dialog stays text-only.
                                        if (getAlertWorker(WallpaperAdController.this) != null
                                                && getAlertWorker(WallpaperAdController.this).isReady()) {
                                            getAlertWorker(WallpaperAdController.this).show(activity);
                                        }
                                    }
                                    // The close listener is attached after show() and only reports
                                    // a click; closing leads to no further ad.
                                    dialog.setCloseListener(() -> {
                                        if (page != null) {
                                            EventTracker.trackClick(
                                                    StringDecoder.decode(""),
                                                    StringDecoder.decode(""),
                                                    page.getData().getType(),
                                                    page.getData().getCategoryName(), page.getData().getId(),
                                                    page.getData().getTitle(), page.getData().getWpEntry());
                                        }
                                    });

                                }
                            });
                            LogHelper.log(mLogTag, StringDecoder.decode(""));
                            // This runs right after posting, so the flag is cleared before or
                            // while the dialog appears, not in response to a user choice.
                            page.setFavorite(false);
                        }
                    }
                });
        mAlertWorker.load();
    }

    /**
     * 加载询问广告
     *
     * @param page
     */
    public void loadAskAd(WallpaperView page) {
        // A collected activity returns before the previous ask worker is destroyed.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mAskWorker != null) {
            mAskWorker.destroy();
        }

        // Like loadAlertAd, this shows the ask dialog on both a successful and a failed load.
        mAskWorker = AdWorkerFactory.createWithContainer(
                activity, new FrameLayout(activity),
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        AdStatHelper.record();
                        show3015Dialog();
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogHelper.log(mLogTag, StringDecoder.decode("") + s);
                        AdStatHelper.record();
                        show3015Dialog();
                    }

                    private void show3015Dialog() {
                        if (activity != null) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdAskDialog dialog = new AdAskDialog(activity);
                                    dialog.setTexts(
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                    // The dialog's animation is hidden here; the ask dialog in
                                    // showConfirmAskDialog does not make this call.
                                    dialog.hideLottie();

                                    // The ad view is attached only when the ask worker exists and
                                    // is ready at the moment the UI task runs.
                                    if (getAskWorker(WallpaperAdController.this) != null
                                            && getAskWorker(WallpaperAdController.this).isReady()) {
                                        dialog.setAdView(getAskWorker(WallpaperAdController.this).getParams()
                                                .getBannerContainer());
                                    }

                                    dialog.setAskListener(new AskDialogListener() {
                                        @Override
                                        public void onCancel() {
                                            if (page != null) {
                                                EventTracker.trackClick(StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        page.getData().getType(),
                                                        page.getData().getCategoryName(), page.getData().getId(),
                                                        page.getData().getTitle(), page.getData().getWpEntry());
                                            }
                                        }

                                        @Override
                                        public void onConfirm() {
                                            if (page != null) {
                                                EventTracker.trackAction(StringDecoder.decode(""), StringDecoder.decode(""),
                                                        page.getData().getType(),
                                                        page.getData().getCategoryName(),
                                                        page.getData().getId(), page.getData().getTitle(),
                                                        page.getData().getWpEntry());
                                                EventTracker.trackClick(StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        page.getData().getType(),
                                                        page.getData().getCategoryName(),
                                                        page.getData().getId(), page.getData().getTitle(),
                                                        page.getData().getWpEntry());
                                                page.setFavorite(false);
                                            }
                                        }

                                        @Override
                                        public void onClose() {
                                        }
                                    });

                                    // Showing is skipped for a finishing activity, together with
                                    // the show event and the ad.
                                    if (!activity.isFinishing()) {
                                        dialog.show();
                                        if (page != null) {
                                            EventTracker.trackShow(StringDecoder.decode(""), page.getData().getType(),
                                                    page.getData().getCategoryName(), page.getData().getId(),
                                                    page.getData().getTitle(), page.getData().getWpEntry());
                                        }
                                        if (getAskWorker(WallpaperAdController.this) != null
                                                && getAskWorker(WallpaperAdController.this).isReady()) {
                                            getAskWorker(WallpaperAdController.this).show(activity);
                                        }
                                    }
                                }
                            });
                            // This log runs right after the task is posted, so it can come before
                            // the dialog is built.
                            LogHelper.log(mLogTag, StringDecoder.decode(""));
                        }
                    }
                });
        mAskWorker.load();
    }

    /**
     * 加载确认广告，加载完成后弹出确认框
     *
     * @param page
     * @param adRequestParams
     */
    public void loadConfirmAd(WallpaperView page, @Nullable AdRequestParams adRequestParams) {
        // A collected activity returns before anything is destroyed or created.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mFrameConfirmWorker != null) {
            mFrameConfirmWorker.destroy();
        }

        // Unlike the alert and ask flows, a failed load here only logs, and the confirm dialog
        // appears only from onAdLoaded.
        mFrameConfirmWorker = AdWorkerFactory.createWithContainer(
                activity, new FrameLayout(activity),
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogHelper.log(mLogTag, StringDecoder.decode("") + s);
                    }

                    @Override
                    public void onAdLoaded() {
                        AdStatHelper.record();
                        super.onAdLoaded();
                        // The worker is re-read through getFrameConfirmWorker, so one replaced by
                        // a newer loadConfirmAd call is the one embedded and shown.
                        if (getFrameConfirmWorker(WallpaperAdController.this) != null && activity != null) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdConfirmDialog dialog = new AdConfirmDialog(activity);
                                    dialog.setAdView(getFrameConfirmWorker(WallpaperAdController.this).getParams()
                                            .getBannerContainer());
                                    dialog.setListener(new AskDialogListener() {
                                        @Override
                                        public void onCancel() {
                                            if (page != null) {
                                                EventTracker.trackClick(StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        page.getData().getType(),
                                                        page.getData().getCategoryName(), page.getData().getId(),
                                                        page.getData().getTitle(), page.getData().getWpEntry());
                                            }
                                        }

                                        @Override
                                        public void onConfirm() {
                                            if (page != null) {
                                                EventTracker.trackClick(StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        page.getData().getType(),
                                                        page.getData().getCategoryName(), page.getData().getId(),
                                                        page.getData().getTitle(), page.getData().getWpEntry());
                                            }
                                            // Confirm shows the reward-frame ad only if
                                            // loadSecondaryRewardVideo has left a ready worker in
                                            // mRewardAdWorker. The true state is recorded whether
                                            // or not that ad was shown.
                                            invokeShowRewardFrame(WallpaperAdController.this);
                                            EventTracker.trackState(StringDecoder.decode(""),
                                                    true);
                                        }

                                        @Override
                                        public void onClose() {
                                            // Closing shows the ad preloaded by preloadMainAd, and
                                            // only if it is ready.
                                            invokeShowMain(WallpaperAdController.this);
                                        }
                                    });

                                    if (!activity.isFinishing()) {
                                        dialog.show();
                                        if (page != null) {
                                            EventTracker.trackShow(StringDecoder.decode(""),
                                                    page.getData().getType(),
                                                    page.getData().getCategoryName(), page.getData().getId(),
                                                    page.getData().getTitle(), page.getData().getWpEntry());
                                        }
                                        // The state goes to false when the dialog appears; this
                                        // class sets it to true only on confirm, so after a cancel
                                        // or a close it stays false.
                                        EventTracker.trackState(StringDecoder.decode(""), false);
                                        getFrameConfirmWorker(WallpaperAdController.this).show(activity);
                                    }
                                }
                            });
                            // This log follows the posting of the task, not the dialog being
                            // shown.
                            LogHelper.log(mLogTag, StringDecoder.decode(""));
                        }
                    }
                });
        mFrameConfirmWorker.load();
    }

    /**
     * 检查数据后分发
     *
     * @param page
     * @param actionListener
     */
    public void checkDataThenNotify(WallpaperView page,
                                    @Nullable AdActionListener actionListener) {
        // A missing page or missing page data returns silently. Otherwise ACTION_REWARD_FINISHED
        // is sent through dispatchRewardAction on the UI thread.
        if (!hasPageData(page))
            return;
        dispatchRewardAction(actionListener);
    }

    /**
     * This is true only when both page and page.getData() are non-null; callers rely on it before
     * they read the page's data fields.
     */
    private boolean hasPageData(WallpaperView page) {
        if (page == null || page.getData() == null) {
            return false;
        }
        return true;
    }

    /**
     * 预加载广告
     */
    public void preloadSecondaryAd() {
        // The secondary ad is preloaded here; showSecondaryAd displays it when the frame-confirm
        // dialog from loadFrameConfirmAd is closed.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mSecondaryWorker != null) {
            mSecondaryWorker.destroy();
        }

        // The worker is created without a container because no dialog embeds this ad; it is only
        // shown directly.
        mSecondaryWorker = AdWorkerFactory.create(
                activity,
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogHelper.log(mLogTag, StringDecoder.decode("") + s);
                    }
                });
        mSecondaryWorker.load();
    }

    /**
     * 弹出询问框，广告已就绪时一并展示
     */
    private void showConfirmAskDialog(@Nullable final WallpaperView page) {
        // handleAdAction reaches this method with ACTION_REWARD_FINISHED. It loads no ad, and
        // embeds mConfirmBannerWorker only when that worker exists and is ready.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        // Building and showing the dialog happen on the UI thread, so this method can be called
        // from any thread.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                AdAskDialog dialog = new AdAskDialog(activity);
                if (getConfirmWorker(WallpaperAdController.this) != null
                        && getConfirmWorker(WallpaperAdController.this).isReady()) {
                    dialog.setAdView(getConfirmWorker(WallpaperAdController.this).getParams().getBannerContainer());
                }
                dialog.setTexts(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));

                dialog.setAskListener(new AskDialogListener() {
                    @Override
                    public void onCancel() {
                        // Cancel reports a click and an event only when a page is present.
                        if (page != null) {
                            EventTracker.trackClick(StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    page.getData().getType(),
                                    page.getData().getCategoryName(), page.getData().getId(),
                                    page.getData().getTitle(), page.getData().getWpEntry());
                            EventTracker.trackEvent(StringDecoder.decode(""));
                        }

                        // ResourceCleaner.clean(1) runs on every cancel, including when the page
                        // is null.
                        ResourceCleaner.clean(1);
                    }

                    @Override
                    public void onConfirm() {
                        // Confirm and close only report clicks; neither of them shows another ad.
                        if (page != null) {
                            EventTracker.trackClick(StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    page.getData().getType(),
                                    page.getData().getCategoryName(), page.getData().getId(),
                                    page.getData().getTitle(), page.getData().getWpEntry());
                        }
                    }

                    @Override
                    public void onClose() {
                        if (page != null) {
                            EventTracker.trackClick(StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    page.getData().getType(),
                                    page.getData().getCategoryName(), page.getData().getId(),
                                    page.getData().getTitle(), page.getData().getWpEntry());
                        }
                    }
                });

                // A finishing activity gets no dialog, no show event and no ad show.
                if (!activity.isFinishing()) {
                    dialog.show();
                    if (page != null) {
                        EventTracker.trackShow(StringDecoder.decode(""), page.getData().getType(),
                                page.getData().getCategoryName(), page.getData().getId(),
                                page.getData().getTitle(), page.getData().getWpEntry());
                    }
                    if (getConfirmWorker(WallpaperAdController.this) != null
                            && getConfirmWorker(WallpaperAdController.this).isReady()) {
                        getConfirmWorker(WallpaperAdController.this).show(activity);
                    }
                }
            }
        });
    }

    /**
     * 加载激励视频，奖励完成后记录观看并回调 ACTION_REWARD_FRAME
     *
     * @param page
     * @param actionListener
     */
    public void loadSecondaryRewardVideo(WallpaperView page,
                                         @Nullable AdActionListener actionListener) {
        // A collected activity returns before the old reward worker is destroyed.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mRewardAdWorker != null) {
            mRewardAdWorker.destroy();
        }

        // This call only loads the ad. showRewardFrameAd shows it later, when the confirm dialog
        // from loadConfirmAd is confirmed.
        mRewardAdWorker = AdWorkerFactory.create(
                activity,
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogHelper.log(mLogTag, StringDecoder.decode("") + s);
                    }

                    @Override
                    public void onStimulateSuccess() {
                        super.onStimulateSuccess();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRewardFinish() {
                        // Reward completion is the only callback here with effects beyond logging.
                        super.onRewardFinish();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                        // A WatchVideoInfo copied from the page data is stored. Both page and its
                        // data must be non-null, because both are dereferenced without a check.
                        Db.INSTANCE.execute(dao -> {
                            WatchVideoInfo information = BeanConverter.convert(page.getData(),
                                    WatchVideoInfo.class);
                            // The id comes from the same IdGenerator.generate call on the source
                            // URL that handleFavoriteCheck uses for its favorite lookup.
                            information.setGenId(IdGenerator.generate(
                                    page.getData().getSourceUrl()));
                            dao.insertWatchVideo(information);
                            return information;
                        });

                        if (actionListener != null) {
                            // The listener gets ACTION_REWARD_FRAME (3009) directly in this
                            // callback, not posted to the UI thread as dispatchRewardAction does.
                            actionListener.onRewardFinish(WallpaperAdController.ACTION_REWARD_FRAME);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        super.onSkippedVideo();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoFinish() {
                        super.onVideoFinish();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }
                });
        mRewardAdWorker.load();
    }

    /**
     * 加载激励视频，奖励完成后记录观看并回调 ACTION_REWARD_FINISHED
     *
     * @param page
     * @param actionListener
     */
    public void loadRewardVideo(WallpaperView page, @Nullable AdActionListener actionListener) {
        // This follows the same flow as loadSecondaryRewardVideo but uses mRewardVideoWorker.
        // showRewardVideo plays the ad when the frame-confirm dialog is confirmed.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mRewardVideoWorker != null) {
            mRewardVideoWorker.destroy();
        }

        mRewardVideoWorker = AdWorkerFactory.create(
                activity,
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        LogHelper.log(mLogTag, StringDecoder.decode("") + s);
                    }

                    @Override
                    public void onStimulateSuccess() {
                        super.onStimulateSuccess();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRewardFinish() {
                        super.onRewardFinish();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));

                        // This writes the same watch record as the secondary flow, under the same
                        // precondition that page and its data are non-null.
                        Db.INSTANCE.execute(dao -> {
                            WatchVideoInfo information = BeanConverter.convert(page.getData(),
                                    WatchVideoInfo.class);
                            information.setGenId(IdGenerator.generate(
                                    page.getData().getSourceUrl()));
                            dao.insertWatchVideo(information);
                            return information;
                        });

                        // The listener gets ACTION_REWARD_FINISHED (3005) from within the SDK
                        // callback.
                        if (actionListener != null) {
                            actionListener.onRewardFinish(WallpaperAdController.ACTION_REWARD_FINISHED);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        super.onSkippedVideo();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoFinish() {
                        super.onVideoFinish();
                        LogHelper.log(mLogTag, StringDecoder.decode(""));
                    }
                });
        mRewardVideoWorker.load();
    }

    /**
     * 通知 ACTION_REWARD_FRAME
     *
     * @param actionListener
     */
    public void dispatchInterstitialAction(@Nullable AdActionListener actionListener) {
        // Unlike dispatchRewardAction, this records a stat and calls onAction synchronously on the
        // caller's thread.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        AdStatHelper.record();
        if (actionListener != null) {
            actionListener.onAction(
                    WallpaperAdController.ACTION_REWARD_FRAME);
        }
    }

    /**
     * 检查数据后分发
     *
     * @param page
     * @param actionListener
     * @param adRequestParams
     */
    public void checkAndDispatchInterstitial(WallpaperView page, @Nullable AdActionListener actionListener,
                                             @Nullable AdRequestParams adRequestParams) {
        // The page guard is the same as in checkDataThenNotify; ACTION_REWARD_FRAME is then
        // delivered synchronously.
        if (!hasPageData(page))
            return;

        dispatchInterstitialAction(actionListener);
    }

    /**
     * A missing or unready worker is ignored silently; no load or retry is started.
     */
    private void showRewardFrameAd() {
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        if (mRewardAdWorker != null && mRewardAdWorker.isReady()) {
            mRewardAdWorker.show(activity);
        }
    }

    /**
     * This plays the ad from loadRewardVideo only if it is ready, and does nothing otherwise.
     */
    private void showRewardVideo() {
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mRewardVideoWorker != null && mRewardVideoWorker.isReady()) {
            mRewardVideoWorker.show(activity);
        }
    }

    /**
     * 展示预加载广告
     */
    private void showSecondaryAd() {
        // The ad from preloadSecondaryAd is shown if ready; otherwise the close of the
        // frame-confirm dialog leads to nothing.
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }

        if (mSecondaryWorker != null && mSecondaryWorker.isReady()) {
            mSecondaryWorker.show(activity);
        }
    }

    /**
     * 按动作类型处理
     *
     * @param page
     * @param actionId
     * @param style
     */
    public void handleAdAction(@Nullable WallpaperView page, int actionId, int style) {
        // For example, actionId 3005 opens the confirm ask dialog. 3009 with style 2 posts the
        // alert using the first event name, and with any other style it uses the second. Any other
        // actionId, such as 3001, does nothing.
        if (actionId == ACTION_REWARD_FINISHED) {
            showConfirmAskDialog(page);
        } else if (actionId == ACTION_REWARD_FRAME) {
            loadRewardAdWithType(page, style);
        }
    }

    public void release() {

    }

    /**
     * 未收藏时加载提示广告，已收藏时加载询问广告
     *
     * @param page
     */
    public void handleFavoriteCheck(@Nullable WallpaperView page) {
        // This guard covers only the page data; the activity is checked later inside loadAlertAd
        // or loadAskAd.
        if (!hasPageData(page))
            return;

        // The value returned by Db.INSTANCE.execute is used at once as the lookup result, keyed by
        // the id generated from the source URL.
        FavoriteInfo info = Db.INSTANCE.execute(dao -> {
            return dao.queryFavorite(IdGenerator.generate(page.getData().getSourceUrl()));
        });

        // A null result leads to an action report and the alert flow, and a stored favorite leads
        // to the ask flow. Both flows can end by clearing the page's favorite flag.
        if (info == null) {
            EventTracker.trackAction(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    page.getData().getType(),
                    page.getData().getCategoryName(), page.getData().getId(),
                    page.getData().getTitle(), page.getData().getWpEntry());

            loadAlertAd(page);
        } else {
            loadAskAd(page);
        }
    }

    /**
     * These static helpers let the anonymous listeners and AlertDialogRunnable reach private state
     * and show methods. Each call works on the controller passed in.
     */
    public static void invokeShowSecondary(WallpaperAdController controller) {
        controller.showSecondaryAd();
    }

    /**
     * The getters return the field as it is at call time, which may be null or a worker swapped in
     * by a later load; callers null-check before use.
     */
    public static AdWorker getFrameConfirmWorker(WallpaperAdController controller) {
        return controller.mFrameConfirmWorker;
    }

    public static AdWorker getRewardFrameWorker(WallpaperAdController controller) {
        return controller.mRewardFrameWorker;
    }

    public static void invokeShowMain(WallpaperAdController controller) {
        controller.showMainAd();
    }

    public static String getLogTag(WallpaperAdController controller) {
        return controller.mLogTag;
    }

    public static void invokeShowRewardFrame(WallpaperAdController controller) {
        controller.showRewardFrameAd();
    }

    public static void invokeShowRewardVideo(WallpaperAdController controller) {
        controller.showRewardVideo();
    }

    public static AdWorker getAlertWorker(WallpaperAdController controller) {
        return controller.mAlertWorker;
    }

    public static AdWorker getAskWorker(WallpaperAdController controller) {
        return controller.mAskWorker;
    }

    /**
     * showConfirmAskDialog reads this getter and checks it for null and readiness before embedding
     * or showing.
     */
    public static AdWorker getConfirmWorker(WallpaperAdController controller) {
        return controller.mConfirmBannerWorker;
    }

    /**
     * AlertDialogRunnable reads this getter, both to attach the ad view and to show the banner.
     */
    public static AdWorker getBannerAskWorker(WallpaperAdController controller) {
        return controller.mBannerAskWorker;
    }
}
