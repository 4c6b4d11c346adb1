/*
 * Builds a dialog with no title that the user cannot cancel, from AdStyleAlertBinding. Each of its
 * three buttons dismisses the dialog, then calls the listener set through setListener, if there is
 * one. setAdView moves an ad view that was inflated elsewhere into the dialog's ad container and
 * shows that container.
 */
package com.quavafen.wallpaper.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.AdStyleAlertBinding;

import unnamed.AskDialogListener;

/**
 * Asks whether to watch a video, with the ad that was loaded for it: confirm, cancel or close.
 */
public class AdConfirmDialog extends AppCompatDialog {
    private final AdStyleAlertBinding binding;
    private AskDialogListener listener;

    public AdConfirmDialog(@NonNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = AdStyleAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and taps outside do not close it. It ends through one of the three buttons
        // or through dismiss called from outside.
        setCancelable(false);
        // The dialog is dismissed before the listener runs. With no listener set, a click only
        // closes it.
        binding.confirmText.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    public void setAdView(ViewGroup containerView) {
        // A view can have only one parent, and addView throws IllegalStateException for a view
        // that is still attached. So the ad view is first detached from wherever it was.
        ViewParent parent = containerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(containerView);
        }
        FrameLayout frameLayout = binding.adContainer;
        frameLayout.addView(containerView);
        // The container is made visible here, because it is only meant to show once an ad has been
        // put in.
        frameLayout.setVisibility(View.VISIBLE);
    }

    public void setListener(AskDialogListener listener) {
        this.listener = listener;
    }
}
