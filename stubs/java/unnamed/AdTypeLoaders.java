/*
 * Stand-ins for the ad factory's loaders of the ad types that the first commit holds no loader for
 * (AdLoaderFactory names them): an ad network the app has no part of. Each answers as a network
 * with no ad does: it records the failure and reports onAdFailed, on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

abstract class NoNetworkLoader extends AdLoader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    NoNetworkLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }

    @Override
    public Object getAdSourceType() {
        return null;
    }

    @Override
    protected void loadAfterInit() {
        MAIN.post(() -> {
            loadFailStat("no ad network for ad type " + positionConfig.getAdType());
            loadNext();
        });
    }

    @Override
    protected void doShow(Activity activity) {
    }
}

class AdTypeOneLoader extends NoNetworkLoader {

    AdTypeOneLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeSevenLoader extends NoNetworkLoader {

    AdTypeSevenLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeEightLoader extends NoNetworkLoader {

    AdTypeEightLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeFifteenLoader extends NoNetworkLoader {

    AdTypeFifteenLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeSixteenLoader extends NoNetworkLoader {

    AdTypeSixteenLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeSeventeenLoader extends NoNetworkLoader {

    AdTypeSeventeenLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeTwentyLoader extends NoNetworkLoader {

    AdTypeTwentyLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeTwentyOneLoader extends NoNetworkLoader {

    AdTypeTwentyOneLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeTwentyTwoLoader extends NoNetworkLoader {

    AdTypeTwentyTwoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeTwentyThreeLoader extends NoNetworkLoader {

    AdTypeTwentyThreeLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeTwentyFiveLoader extends NoNetworkLoader {

    AdTypeTwentyFiveLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeTwentySixLoader extends NoNetworkLoader {

    AdTypeTwentySixLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}

class AdTypeTwentySevenLoader extends NoNetworkLoader {

    AdTypeTwentySevenLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}
