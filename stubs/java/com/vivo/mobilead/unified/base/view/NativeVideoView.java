/*
 * Stand-in for the vivo ad SDK (no registry serves it): where a video ad plays.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoView extends FrameLayout {

    private MediaListener mediaListener;

    public NativeVideoView(Context context) {
        super(context);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void start() {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }
}
