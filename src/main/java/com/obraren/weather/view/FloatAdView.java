package com.obraren.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * A floating ad over the weather pages: one ad position a slot, loaded again for each page it is
 * shown on; hidden while no ad fills it.
 */
public class FloatAdView extends FrameLayout {

    private int shownPage = -1;

    private AdWorker adWorker;

    public FloatAdView(Context context) {
        this(context, null);
    }

    public FloatAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** The page at the top is {@code page}; the view is the ad of the given slot (1, 2 ...). */
    public void update(int page, int slot) {
        if (page == shownPage) {
            return;
        }
        shownPage = page;
        if (adWorker != null) {
            adWorker.destroy();
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(this);
        AdWorker worker = new AdWorker(getContext(), new SceneAdRequest("float_ad_" + slot), params);
        adWorker = worker;
        worker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                setVisibility(View.VISIBLE);
                worker.show(null);
            }

            @Override
            public void onAdFailed(String msg) {
                setVisibility(View.GONE);
            }
        });
        worker.load();
    }

    public void updateAd(int page, int slot) {
        update(page, slot);
    }

    public void onScrollStateChanged(int page, int slot) {
        update(page, slot);
    }
}
