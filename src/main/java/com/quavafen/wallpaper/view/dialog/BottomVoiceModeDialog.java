/*
 * A bottom sheet that asks the user to pick on or off, passing the choice to a SelectionCallback
 * together with a mode number the caller set beforehand. Like the setting sheet, it logs a show
 * event at construction and a click event for each button, carrying the wallpaper's type,
 * category, id and title. The on and off buttons report true or false with the stored mode, while
 * close only logs and dismisses.
 */
package com.quavafen.wallpaper.view.dialog;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.EventTracker;
import unnamed.SelectionCallback;
import unnamed.StringDecoder;
import unnamed.WallpaperView;

public class BottomVoiceModeDialog extends BottomSheetDialog {
    private SelectionCallback listener;
    private final ImageView closeButton;
    private final ImageView onButton;
    private final ImageView offButton;
    /**
     * Passed through unchanged to the callback. It stays 0 unless setMode is called before the
     * user taps on or off.
     */
    private int mode;

    public BottomVoiceModeDialog(@NonNull @NotNull Context context, String from, WallpaperView wallpaperView) {
        super(context, R.style.NoBackGroundDialog);
        // Reads getData() directly, so the WallpaperView must already be bound when the sheet is
        // built.
        EventTracker.trackDialogShow(from, wallpaperView.getData().getType(), wallpaperView.getData().getCategoryName(),
                wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_sheet_voice);

        closeButton = findViewById(R.id.iv_close);
        onButton = findViewById(R.id.iv_on);
        offButton = findViewById(R.id.iv_off);
        closeButton.setOnClickListener(view -> {
            EventTracker.trackDialogClick(from, StringDecoder.decode(""), wallpaperView.getData().getType(),
                    wallpaperView.getData().getCategoryName(), wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        onButton.setOnClickListener(view -> {
            EventTracker.trackDialogClick(from, StringDecoder.decode(""), wallpaperView.getData().getType(),
                    wallpaperView.getData().getCategoryName(), wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
            if (listener != null) {
                // Reports true. The mode is whatever setMode last stored, not something chosen in
                // this sheet.
                listener.onSelected(mode, true);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        offButton.setOnClickListener(view -> {
            EventTracker.trackDialogClick(from, StringDecoder.decode(""), wallpaperView.getData().getType(),
                    wallpaperView.getData().getCategoryName(), wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
            if (listener != null) {
                listener.onSelected(mode, false);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Must be called before the user taps, since the value is read only when on or off is clicked.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setVoiceListener(SelectionCallback listener) {
        this.listener = listener;
    }

}
