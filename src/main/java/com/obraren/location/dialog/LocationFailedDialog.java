/*
 * A location dialog with a fixed title and a retry label on confirm. Confirm runs the retry
 * Runnable after the dialog closes, and cancel only closes it.
 */
package com.obraren.location.dialog;

import android.app.Activity;

import com.obraren.weather.R;

/**
 * Tells the user that locating failed, and offers to try again.
 */
public class LocationFailedDialog extends LocationDialog {

    private Runnable retryListener;

    public LocationFailedDialog(Activity activity) {
        super(activity);
        titleView.setText(R.string.location_failed);
        confirmView.setText(R.string.location_retry);
    }

    public void setOnRetryListener(Runnable listener) {
        retryListener = listener;
    }

    @Override
    void onConfirm() {
        // Without a retry listener, confirm only closes the dialog.
        if (retryListener != null) {
            retryListener.run();
        }
    }
}
