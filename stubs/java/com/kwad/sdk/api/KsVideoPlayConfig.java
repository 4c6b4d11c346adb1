/*
 * Stand-in for the Kuaishou ad SDK (no registry serves it): how a video ad plays.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private final boolean showLandscape;
    private boolean videoSoundEnable = true;

    private KsVideoPlayConfig(boolean showLandscape) {
        this.showLandscape = showLandscape;
    }

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static class Builder {

        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(showLandscape);
        }
    }
}
