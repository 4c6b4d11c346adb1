package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * The base of the Baidu loaders: a load asks Baidu's SDK for the placement's ad
 * ({@link #loadAfterInit()}).
 */
public abstract class BaiduBaseLoader extends AdLoader {

    public BaiduBaseLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                           IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, source, positionConfig, adListener, params, sessionId);
    }
}
