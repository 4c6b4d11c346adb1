package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.obraren.ad.AutoHandleAdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * Makes the ad worker of one ad position: one that obeys the app's ad-off switch.
 */
public final class AdWorkerFactory {

    private AdWorkerFactory() {
    }

    public static AdWorker create(Activity activity, String adId, IAdListener listener) {
        return createWithContainer(activity, null, adId, listener);
    }

    /** The worker shows its ad in the given container. */
    public static AdWorker createWithContainer(Activity activity, ViewGroup container, String adId, IAdListener listener) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new AutoHandleAdWorker(activity, new SceneAdRequest(adId), params, listener);
    }
}
