/*
 * Shows one corner ad in this frame, and needs an activity before it does anything. bindActivity
 * stores the activity and starts the first load. refresh destroys the previous AdWorker and builds
 * a new one for the "float_ad_corner" position, with this view as the banner container. The view
 * is visible only between a loaded callback and the next failure. resume reloads only while the
 * view is not visible, so an ad that is showing is kept.
 */
package com.obraren.weather.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * The floating ad of the weather home's corner: loaded for its activity, refreshed on demand;
 * hidden while no ad fills it.
 */
public class FloatAdView2 extends FrameLayout {

    private Activity activity;
    private AdWorker worker;

    public FloatAdView2(Context context) {
        this(context, null);
    }

    public FloatAdView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        refresh();
    }

    public void refresh() {
        // Until bindActivity has run, refresh is a no-op, because the worker is both built and
        // shown with the stored activity.
        if (activity == null) {
            return;
        }
        // Only one worker is kept: the old one is destroyed before its replacement is made, so a
        // late callback can only come from the newest load.
        if (worker != null) {
            worker.destroy();
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(this);
        AdWorker next = new AdWorker(activity, new SceneAdRequest("float_ad_corner"), params);
        next.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                setVisibility(View.VISIBLE);
                next.show(activity);
            }

            @Override
            public void onAdFailed(String msg) {
                setVisibility(View.GONE);
            }
        });
        worker = next;
        next.load();
    }

    /** The home is shown again: an ad that failed is tried again. */
    public void resume() {
        if (getVisibility() != View.VISIBLE) {
            refresh();
        }
    }
}
