/*
 * Declares ad type 5's loader as a plain subclass of KsRewardVideoAd that adds no behavior; all
 * loading and showing come from that parent.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * The factory's loader of ad type 5: Kuaishou's full-screen video ad.
 */
public class AdTypeFiveLoader extends KsRewardVideoAd {

    /**
     * Passes every argument to the parent unchanged.
     */
    public AdTypeFiveLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, adSource, positionConfig, adListener, params, sessionId);
    }
}
