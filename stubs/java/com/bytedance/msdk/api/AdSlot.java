/*
 * Stand-in for ByteDance's GroMore mediation SDK (no registry serves it): the options of an ad request.
 */
package com.bytedance.msdk.api;

public class AdSlot {

    private final String userID;

    private AdSlot(Builder builder) {
        userID = builder.userID;
    }

    public String getUserID() {
        return userID;
    }

    public static class Builder {

        private String userID;

        /**
         * Ignored in this stub, as are the deep-link and orientation setters below; the SDK's
         * built slot keeps them.
         */
        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
