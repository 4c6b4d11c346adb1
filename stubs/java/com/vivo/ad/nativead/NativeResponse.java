/*
 * Stand-in for the vivo ad SDK (no registry serves it): a loaded native (feed) ad.
 */
package com.vivo.ad.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getIconUrl();

    List<String> getImgUrl();

    String getAdMarkUrl();

    /** 2 for an app to download. */
    int getAdType();

    int getAPPStatus();

    /** 4 for a video. */
    int getMaterialMode();

    void registerView(VivoNativeAdContainer container, View clickView, View creativeView);

    void registerView(VivoNativeAdContainer container, View clickView, View creativeView, NativeVideoView videoView);
}
