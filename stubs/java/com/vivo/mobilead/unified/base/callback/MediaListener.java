/*
 * Stand-in for the vivo ad SDK (no registry serves it): the events of a video ad's playback.
 */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {

    void onVideoError(VivoAdError error);

    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompletion();

    void onVideoCached();
}
