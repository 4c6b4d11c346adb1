/*
 * Builds and shows the alert dialog on the UI thread, with the controller's banner-ask ad embedded
 * when that worker is ready. WallpaperAdController.loadRewardAdWithType picks the event name and
 * posts this runnable through ThreadUtils.runInUIThread. AlertCloseListener reads the same event
 * name and page back from this instance when the dialog closes.
 */
package com.quavafen.wallpaper.realpage.details.control;

import android.app.Activity;

import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;

import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.WallpaperTypeHelper;
import unnamed.WallpaperView;

public class AlertDialogRunnable implements Runnable {
    public final WallpaperAdController adController;
    public final Activity activity;
    public final WallpaperView page;
    public final String eventName;

    public AlertDialogRunnable(WallpaperAdController adController, Activity activity, WallpaperView page, String eventName) {
        this.adController = adController;
        this.activity = activity;
        this.page = page;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        AdAlertDialog dialog = new AdAlertDialog(this.activity);
        // The ad view is attached only when the worker exists and reports ready; otherwise the
        // dialog shows its text alone.
        if (WallpaperAdController.getBannerAskWorker(adController) != null
                && WallpaperAdController.getBannerAskWorker(adController).isReady()) {
            dialog.setAdView(WallpaperAdController.getBannerAskWorker(adController).getParams().getBannerContainer());
        }

        dialog.setTitleAndContent(StringDecoder.decode(""), StringDecoder.decode(""));
        // The close listener keeps a reference to this runnable so that it can read eventName and
        // page later.
        dialog.setCloseListener(new AlertCloseListener(this));

        // On a finishing activity nothing is shown and no events are sent, because showing a
        // dialog for a dying window can fail.
        if (!this.activity.isFinishing()) {
            dialog.show();
            if (this.page != null) {
                EventTracker.trackShow(this.eventName, this.page.getData().getType(), this.page.getData().getCategoryName(), this.page.getData().getId(), this.page.getData().getTitle(), this.page.getData().getWpEntry());
                // Wallpaper type 1 goes to handleTypeOne; every other value goes to
                // handleOtherType.
                if (this.page.getWallpaperType() == 1) {
                    WallpaperTypeHelper.getInstance().handleTypeOne();
                } else {
                    WallpaperTypeHelper.getInstance().handleOtherType();
                }
            }
            // The banner's show is called only after dialog.show(), behind the same null and ready
            // guard as above.
            if (WallpaperAdController.getBannerAskWorker(adController) != null
                    && WallpaperAdController.getBannerAskWorker(adController).isReady()) {
                WallpaperAdController.getBannerAskWorker(adController).show(this.activity);
            }
            // The false state is recorded only when the MMVK check returns true.
            if (MMVK.INSTANCE.check(StringDecoder.decode(""))) {
                EventTracker.trackState(StringDecoder.decode(""), false);
            }
        }
    }
}
