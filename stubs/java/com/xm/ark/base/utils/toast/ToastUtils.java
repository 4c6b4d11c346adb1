/*
 * Stand-in for the ad SDK's toast helper (com.xm.ark): shows a short toast, from any thread.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showSingleToast(Context context, String text) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
