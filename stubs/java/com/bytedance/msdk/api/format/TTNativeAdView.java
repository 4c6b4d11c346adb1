/*
 * Stand-in for ByteDance's GroMore mediation SDK (no registry serves it): the frame a native ad's
 * own view is shown in.
 */
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

public class TTNativeAdView extends FrameLayout {

    public TTNativeAdView(Context context) {
        super(context);
    }
}
