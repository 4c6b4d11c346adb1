/*
 * Stand-in for the maker's ad SDK (its ad core): loads and shows the ad of one ad position. It
 * has no ad network behind it, so it answers as the SDK answers when no ad fills the position:
 * load() reports onAdFailed, show() reports onAdShowFailed, each on the main thread.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdWorker {

    public static final String NO_AD = "no ad";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AdWorkerParams params;
    private IAdListener listener;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdFailed(NO_AD);
            }
        });
    }

    public void show(Activity activity) {
        MAIN.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdShowFailed();
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public AdLoader getSucceedLoader() {
        return null;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public void destroy() {
        destroyed = true;
    }
}
