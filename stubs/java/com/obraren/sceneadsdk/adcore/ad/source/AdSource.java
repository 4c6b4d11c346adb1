/*
 * Stand-in for the maker's ad SDK (its ad core): an ad network, named by its source type; a
 * mediation network may name the network that really served the ad.
 */
package com.obraren.sceneadsdk.adcore.ad.source;

public class AdSource {

    private final String sourceType;
    private String realSourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getRealSourceType() {
        return realSourceType != null ? realSourceType : sourceType;
    }

    public void setRealSourceType(String realSourceType) {
        this.realSourceType = realSourceType;
    }
}
