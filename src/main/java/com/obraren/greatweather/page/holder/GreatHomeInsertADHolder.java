package com.obraren.greatweather.page.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.weather.holder.BaseInsertADHolder;
import com.obraren.weather.model.bean.ADModuleBean;

/**
 * An ad card of the second weather home: its ad position is loaded when bound; it takes no room
 * while no ad fills it.
 */
public class GreatHomeInsertADHolder extends BaseInsertADHolder {

    private final FrameLayout container;
    private AdWorker worker;

    private GreatHomeInsertADHolder(@NonNull FrameLayout container) {
        super(container);
        this.container = container;
    }

    public static GreatHomeInsertADHolder create(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.GONE);
        return new GreatHomeInsertADHolder(container);
    }

    public void bindAd(ADModuleBean module, String source) {
        release();
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker next = new AdWorker(container.getContext(),
                new SceneAdRequest(module.adPosition, new SceneAdPath(module.activityId, source)), params);
        next.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
                next.show(null);
            }

            @Override
            public void onAdFailed(String msg) {
                container.setVisibility(View.GONE);
            }
        });
        worker = next;
        next.load();
    }

    @Override
    public void release() {
        if (worker != null) {
            worker.destroy();
            worker = null;
        }
    }
}
