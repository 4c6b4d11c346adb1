package com.xm.ark.base.utils.toast;

import android.content.Context;

/**
 * One toast at a time, under this package root (see com.obraren.sceneadsdk.base.utils.toast.ToastUtils).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showSingleToast(Context context, String text) {
        com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(context, text);
    }
}
