/*
 * Stand-in for ByteDance's GroMore mediation SDK (no registry serves it): where a video ad plays.
 */
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

public class TTMediaView extends FrameLayout {

    public TTMediaView(Context context) {
        super(context);
    }
}
