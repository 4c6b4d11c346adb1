/*
 * A bottom sheet that offers three ways to apply the current wallpaper: desktop, lock screen or
 * both. Constructing it logs a show event with the wallpaper's type, category, id and title, read
 * from the given WallpaperView, and each button logs a click event with the same fields. The three
 * choice buttons also log a set click and call the matching ModeListener method. Every button,
 * including the close icon, dismisses the sheet.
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
import unnamed.StringDecoder;
import unnamed.WallpaperView;

public class BottomSettingModeDialog extends BottomSheetDialog {
    private final ImageView closeButton;
    private final ImageView desktopButton;
    private final ImageView lockscreenButton;
    private final ImageView setAllButton;

    /**
     * Optional and set with setModeListener. Each choice button checks it for null before calling
     * it.
     */
    private ModeListener listener;

    public interface ModeListener {
        void onSetAll();

        void onLockscreen();

        void onDesktop();
    }

    public BottomSettingModeDialog(@NonNull @NotNull Context context, String from, WallpaperView wallpaperView) {
        super(context, R.style.NoBackGroundDialog);
        // The show event is logged when the dialog is constructed, not when show() is called. The
        // view must already hold bound data, because getData() is dereferenced directly.
        EventTracker.trackDialogShow(from, wallpaperView.getData().getType(), wallpaperView.getData().getCategoryName(),
                wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_sheet_setting);

        closeButton = findViewById(R.id.iv_close);
        desktopButton = findViewById(R.id.iv_desktop);
        lockscreenButton = findViewById(R.id.iv_lockscreen);
        setAllButton = findViewById(R.id.iv_set_all);
        closeButton.setOnClickListener(view -> {
            // Close logs a click and dismisses without calling the listener, so the caller is told
            // of no choice.
            EventTracker.trackDialogClick(from, StringDecoder.decode(""), wallpaperView.getData().getType(),
                    wallpaperView.getData().getCategoryName(), wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        desktopButton.setOnClickListener(view -> {
            // Data fields are read again at click time, so they reflect whatever record the view
            // holds then.
            EventTracker.trackDialogClick(from, StringDecoder.decode(""), wallpaperView.getData().getType(),
                    wallpaperView.getData().getCategoryName(), wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
            EventTracker.trackSetClick(StringDecoder.decode(""));
            if (listener != null) {
                listener.onDesktop();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        lockscreenButton.setOnClickListener(view -> {
            EventTracker.trackDialogClick(from, StringDecoder.decode(""), wallpaperView.getData().getType(),
                    wallpaperView.getData().getCategoryName(), wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
            EventTracker.trackSetClick(StringDecoder.decode(""));
            if (listener != null) {
                listener.onLockscreen();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        setAllButton.setOnClickListener(view -> {
            EventTracker.trackDialogClick(from, StringDecoder.decode(""), wallpaperView.getData().getType(),
                    wallpaperView.getData().getCategoryName(), wallpaperView.getData().getId(), wallpaperView.getData().getTitle());
            EventTracker.trackSetClick(StringDecoder.decode(""));
            // Each choice logs the dialog click, then the set click, then calls the listener, and
            // dismisses last.
            if (listener != null) {
                listener.onSetAll();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    public void setModeListener(ModeListener listener) {
        this.listener = listener;
    }
}
