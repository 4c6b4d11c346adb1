/*
 * Stand-in for the maker's ad SDK (its ad core): what the SDK's statistics tell of one ad load.
 */
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class StatisticsAdBean {

    private String mediation;
    private String mediationId;
    private String sourceId;
    private String placementId;

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }
}
