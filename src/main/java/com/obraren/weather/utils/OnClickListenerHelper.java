package com.obraren.weather.utils;

import android.view.View;

/**
 * Sets a view's click listener, when there is a view.
 */
public final class OnClickListenerHelper {

    private OnClickListenerHelper() {
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
