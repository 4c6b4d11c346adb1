package unnamed;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * Told the result of a scene's ad (the scene's path, and whether the ad came from the cache).
 */
public interface SceneAdListener {

    void onSceneAdResult(SceneAdPath scenePath, boolean isCache);
}
