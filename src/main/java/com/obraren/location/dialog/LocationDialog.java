/*
 * The base of the location dialogs. It inflates dialog_location, binds its four text views, and
 * wires each button to dismiss the dialog and then call onConfirm or onCancel. Subclasses set
 * their texts in their own constructors after super has bound the views.
 */
package com.obraren.location.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obraren.weather.R;

/**
 * The look the location dialogs share: a title, a message, a confirm and a cancel button.
 */
abstract class LocationDialog extends Dialog {

    final TextView titleView;
    final TextView messageView;
    final TextView confirmView;
    final TextView cancelView;

    LocationDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_location);
        // Back presses and outside touches do not close the dialog, so only the two buttons can
        // close it.
        setCancelable(false);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(v -> {
            // The dialog is already dismissed when the subclass hook runs.
            dismiss();
            onConfirm();
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            onCancel();
        });
    }

    abstract void onConfirm();

    /**
     * By default a cancel tap only closes the dialog.
     */
    void onCancel() {
    }

    void hideCancel() {
        cancelView.setVisibility(View.GONE);
    }
}
