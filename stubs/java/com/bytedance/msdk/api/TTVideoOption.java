/*
 * Stand-in for ByteDance's GroMore mediation SDK (no registry serves it): how video ads play.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {

    private TTVideoOption() {
    }

    public static class Builder {

        public Builder setMuted(boolean muted) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
