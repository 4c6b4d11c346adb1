/*
 * Stand-in for the maker's ad SDK (its ad core): the base of each ad network's loader, under this
 * package root (see com.xm.ark.adcore.ad.loader.AdLoader, which does the work).
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public abstract class AdLoader extends com.xm.ark.adcore.ad.loader.AdLoader {

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                    IAdListener adListener, AdWorkerParams params, String sessionId) {
        super(context, source, positionConfig, adListener, params, sessionId);
    }

    @Override
    public abstract AdSourceType getAdSourceType();

    /** Told when another network's higher bid won the position. */
    public void biddingECPMLoss(AdLoader winner) {
    }
}
