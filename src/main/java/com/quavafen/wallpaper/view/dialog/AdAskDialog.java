/*
 * A borderless, non-cancelable question dialog with a title, a message, cancel and confirm
 * buttons, a close icon, a Lottie animation and an optional ad area. Each of the three buttons
 * first reports its own action to the AskDialogListener, if one is set, and then dismisses.
 * setAdView moves an ad view into the dialog, setTexts fills all four labels in one call, and
 * hideLottie stops and removes the animation.
 */
package com.quavafen.wallpaper.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.AskDialogListener;

public class AdAskDialog extends AppCompatDialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final ImageView closeButton;
    private LottieAnimationView lottieView;

    private AskDialogListener listener;

    public AdAskDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ask);

        // Back press and outside taps are ignored, so one of the three buttons must close it, and
        // each of them reaches the listener.
        setCancelable(false);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        closeButton = findViewById(R.id.iv_close);
        lottieView = findViewById(R.id.lottie_view);
        closeButton.setOnClickListener(view -> {
            // Unlike AdAlertDialog, the listener is called before dismiss, while the dialog is
            // still showing.
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        cancelView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        confirmView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    public void setAdView(ViewGroup containerView) {
        ViewParent parent = containerView.getParent();
        // A view can have only one parent, so an ad view still held by a FrameLayout is removed
        // from it before being added to this container.
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(containerView);
        }
        FrameLayout frameLayout = getAdContainer();
        frameLayout.addView(containerView);
        frameLayout.setVisibility(View.VISIBLE);
    }

    public void setTexts(String title, String content, String cancel, String confirm) {
        titleView.setText(title);
        contentView.setText(content);
        cancelView.setText(cancel);
        confirmView.setText(confirm);
    }

    public void hideLottie() {
        // Cancels the running animation and then hides the view with GONE, so it takes no space in
        // the layout.
        lottieView.cancelAnimation();
        lottieView.setVisibility(View.GONE);
    }

    public void setAskListener(AskDialogListener listener) {
        this.listener = listener;
    }
}
