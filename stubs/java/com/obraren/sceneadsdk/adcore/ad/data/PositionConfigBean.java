/*
 * Stand-in for the maker's ad SDK (its ad core): an ad position's configuration, one item for each
 * network placement (its ad type and the network's placement id).
 */
package com.obraren.sceneadsdk.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {

        private final int adType;
        private final String adId;

        public PositionConfigItem(int adType, String adId) {
            this.adType = adType;
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public String getAdId() {
            return adId;
        }
    }
}
