/*
 * A location dialog whose two buttons forward to a single Listener. Callback and OnActionListener
 * add nothing to Listener, so setCallback is setListener under another type. The base class
 * dismisses the dialog before either hook runs.
 */
package com.obraren.location.dialog;

import android.app.Activity;

/**
 * Asks the user to switch on the location service or allow the location permission.
 */
public class AskLocationDialog extends LocationDialog {

    private Listener listener;

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public interface Callback extends Listener {
    }

    public interface OnActionListener extends Listener {
    }

    public AskLocationDialog(Activity activity) {
        super(activity);
    }

    public void setTexts(String title, String subtitle, String message) {
        titleView.setText(title);
        // Subtitle and message are joined with no separator. In Java, a null part becomes the text
        // "null".
        messageView.setText(subtitle + message);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCallback(Callback callback) {
        setListener(callback);
    }

    @Override
    void onConfirm() {
        // Without a listener, a tap only closes the dialog.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
