/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.adcore.core.AdWorker (no ad fills a position), with the short
 * names this root's callers use: oOoo00oO sets the listener, ooOO00oO loads, oOOO0OoO shows.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdWorker extends com.obraren.sceneadsdk.adcore.core.AdWorker {

    public AdWorker(Context context, SceneAdRequest request) {
        super(context, request);
    }

    public AdWorker(Context context, SceneAdRequest request, com.obraren.sceneadsdk.adcore.core.AdWorkerParams params) {
        super(context, request, params);
    }

    public AdWorker(Context context, SceneAdRequest request, com.obraren.sceneadsdk.adcore.core.AdWorkerParams params,
                    com.obraren.sceneadsdk.adcore.core.IAdListener listener) {
        super(context, request, params, listener);
    }

    public void oOoo00oO(com.obraren.sceneadsdk.adcore.core.IAdListener listener) {
        setAdListener(listener);
    }

    public void ooOO00oO() {
        load();
    }

    public void oOOO0OoO(Activity activity) {
        show(activity);
    }
}
