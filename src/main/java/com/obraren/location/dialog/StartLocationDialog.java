/*
 * A location dialog shown while locating, whose message can be updated through setStatusText. Its
 * only button is confirm, relabelled to give up. That button closes the dialog and runs the
 * Runnable, and setOnFailedListener is another name for setListener.
 */
package com.obraren.location.dialog;

import android.app.Activity;

import com.obraren.weather.R;

/**
 * Shown while the user is being located; the user may give up, which the listener hears.
 */
public class StartLocationDialog extends LocationDialog {

    private Runnable listener;

    public StartLocationDialog(Activity activity) {
        super(activity);
        titleView.setText(R.string.location_start_status);
        confirmView.setText(R.string.location_ask_cancel);
        // Hides cancel, so confirm is the single way to close this non-cancelable dialog.
        hideCancel();
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public void setOnFailedListener(Runnable listener) {
        setListener(listener);
    }

    public void setStatusText(String text) {
        messageView.setText(text);
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.run();
        }
    }
}
