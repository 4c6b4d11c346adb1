/*
 * A borderless, non-cancelable alert dialog that shows a title, a message and an optional ad view,
 * with one close button. The ad container is filled only through setAdView. Closing dismisses the
 * dialog and then notifies the listener set by setCloseListener.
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

public class AdAlertDialog extends AppCompatDialog {
    private final TextView titleView;
    private final TextView contentView;
    private final ImageView closeButton;

    private OnCloseListener closeListener;

    public AdAlertDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);

        // Back press and outside taps do not close it, so the close button is the only way the
        // user can dismiss it.
        setCancelable(false);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(view -> {
            dismiss();
            // The listener is optional. It is called after dismiss, so it runs while the dialog is
            // already closing.
            if (closeListener != null) {
                closeListener.onClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    public void setAdView(ViewGroup containerView) {
        ViewParent parent = containerView.getParent();
        // A view can have only one parent, so the ad view is first detached from an earlier
        // FrameLayout holder before being added here.
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(containerView);
        }
        FrameLayout frameLayout = getAdContainer();
        frameLayout.addView(containerView);
        frameLayout.setVisibility(View.VISIBLE);
    }

    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    public interface OnCloseListener {
        void onClose();
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
