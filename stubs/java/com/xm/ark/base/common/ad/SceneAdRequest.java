/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.base.common.ad.SceneAdRequest.
 */
package com.xm.ark.base.common.ad;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

public class SceneAdRequest extends com.obraren.sceneadsdk.base.common.ad.SceneAdRequest {

    public SceneAdRequest(String adProductId) {
        super(adProductId);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        super(adProductId, adPath);
    }
}
