/*
 * A location dialog for a network failure, with a retry label on confirm. Confirm calls onRetry
 * and cancel calls onClose, both after the dialog closes. OnActionListener adds nothing to
 * Listener, so setOnActionListener is setListener under another type.
 */
package com.obraren.location.dialog;

import android.app.Activity;

import com.obraren.weather.R;

/**
 * Tells the user that the network is down, and offers to try again or close.
 */
public class NetworkFailedDialog extends LocationDialog {

    private Listener listener;

    public interface Listener {
        void onRetry();

        void onClose();
    }

    public interface OnActionListener extends Listener {
    }

    public NetworkFailedDialog(Activity activity) {
        super(activity);
        titleView.setText(R.string.network_failed);
        confirmView.setText(R.string.location_retry);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnActionListener(OnActionListener listener) {
        setListener(listener);
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.onRetry();
        }
    }

    @Override
    void onCancel() {
        // Without a listener, either button only closes the dialog.
        if (listener != null) {
            listener.onClose();
        }
    }
}
