/*
 * Stand-in for the maker's ad SDK: where an ad request comes from (entrance and source).
 */
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdPath {

    private String activityEntrance;
    private String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public void setActivityEntrance(String activityEntrance) {
        this.activityEntrance = activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }

    @Override
    public String toString() {
        return activityEntrance + "/" + activitySource;
    }
}
