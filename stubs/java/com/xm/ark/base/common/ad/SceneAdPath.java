/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.base.common.ad.SceneAdPath.
 */
package com.xm.ark.base.common.ad;

public class SceneAdPath extends com.obraren.sceneadsdk.base.common.ad.SceneAdPath {

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        super(activityEntrance, activitySource);
    }
}
