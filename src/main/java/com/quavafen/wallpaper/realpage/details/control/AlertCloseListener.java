/*
 * Close callback for the alert dialog built by AlertDialogRunnable. It reports a click with the
 * runnable's event name and the page's wallpaper fields, then calls MMVK.INSTANCE.check and
 * ignores the result.
 */
package com.quavafen.wallpaper.realpage.details.control;

import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;

import unnamed.EventTracker;
import unnamed.StringDecoder;

public class AlertCloseListener implements AdAlertDialog.OnCloseListener {
    public final AlertDialogRunnable runnable;

    public AlertCloseListener(AlertDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClose() {
        // With a null page the click event is skipped, but the MMVK check below still runs.
        if (this.runnable.page != null) {
            EventTracker.trackClick(this.runnable.eventName, StringDecoder.decode(""), this.runnable.page.getData().getType(), this.runnable.page.getData().getCategoryName(), this.runnable.page.getData().getId(), this.runnable.page.getData().getTitle(), this.runnable.page.getData().getWpEntry());
        }
        MMVK.INSTANCE.check(StringDecoder.decode(""));
    }
}
