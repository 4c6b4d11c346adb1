package unnamed;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * A tab page that takes the ad path (entrance and activity) its tab was opened with.
 */
public interface SceneAdPathCallback {

    void onSceneAdPath(SceneAdPath path, boolean isScenePreLoad);
}
