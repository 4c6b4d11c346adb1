/*
 * Stand-in for the maker's ad SDK: one ad request, the ad position's id and where it comes from.
 */
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {

    private final String adProductId;
    private final SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath != null ? adPath : new SceneAdPath();
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }
}
