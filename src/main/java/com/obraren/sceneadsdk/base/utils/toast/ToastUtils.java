/*
 * Keeps a weak reference to the last toast it showed, so the next call can cancel that toast
 * before showing its own; the cancel and the show both run on the main thread through ThreadUtils.
 */
package com.obraren.sceneadsdk.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.lang.ref.WeakReference;

/**
 * Shows one toast at a time: a new one replaces the one on screen.
 */
public final class ToastUtils {

    private static WeakReference<Toast> shown = new WeakReference<>(null);

    private ToastUtils() {
    }

    public static void showSingleToast(Context context, String text) {
        if (context == null) {
            return;
        }
        ThreadUtils.runInUIThread(() -> {
            Toast last = shown.get();
            if (last != null) {
                last.cancel();
            }
            // The application context is used so the toast is not tied to the caller's context,
            // which may be an activity.
            Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            shown = new WeakReference<>(toast);
            toast.show();
        });
    }
}
