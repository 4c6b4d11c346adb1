/*
 * Shows the bottom dialog for where to set a wallpaper. When a mode is picked, anything other than
 * a live wallpaper reports it straight to the callback with sound off. A live wallpaper instead
 * opens the voice dialog, which is given the mode and answers the same callback.
 */
package unnamed;

import android.content.Context;

import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;
import com.quavafen.wallpaper.view.dialog.BottomVoiceModeDialog;

/**
 * The wallpaper setting dialogs: where to set it (desktop 1, lock screen 2, both 3), then for a live
 * wallpaper (type 1) whether its sound plays; the picks go to the callback.
 */
public final class DialogHelper2 {

    private DialogHelper2() {
    }

    public static void showSettingDialog(Context context, WallpaperView view, int wallpaperType, int channel,
                                         SelectionCallback callback) {
        // The channel number is handed to both dialogs as a string.
        String from = String.valueOf(channel);
        BottomSettingModeDialog dialog = new BottomSettingModeDialog(context, from, view);
        dialog.setModeListener(new BottomSettingModeDialog.ModeListener() {
            @Override
            public void onSetAll() {
                picked(3);
            }

            @Override
            public void onLockscreen() {
                picked(2);
            }

            @Override
            public void onDesktop() {
                picked(1);
            }

            private void picked(int mode) {
                // Any wallpaper type other than 1 skips the voice dialog and reports false for
                // sound; for example, choosing the lock screen reports (2, false).
                if (wallpaperType != 1) {
                    callback.onSelected(mode, false);
                    return;
                }
                BottomVoiceModeDialog voice = new BottomVoiceModeDialog(context, from, view);
                voice.setMode(mode);
                // The callback also serves as the voice dialog's listener, so for a live wallpaper
                // the final answer comes from that dialog, not from this method.
                voice.setVoiceListener(callback);
                voice.show();
            }
        });
        dialog.show();
    }
}
