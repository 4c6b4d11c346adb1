/*
 * The holder owns a FrameLayout built in code and hidden until an ad loads. bindAd keeps the
 * module and calls refreshAd. refreshAd destroys any current worker and creates one for the
 * module's ad position and activity id, with the container as its banner container, then loads it.
 * A successful load shows the container and the ad; a failed load hides the container again. pause
 * and release both destroy the current worker but leave the container's visibility as it is.
 */
package com.obraren.weather.holder;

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
import com.obraren.weather.model.bean.ADModuleBean;

/**
 * An ad card between the weather cards: its ad position is loaded when bound and again when the
 * card comes back into view; it takes no room while no ad fills it.
 */
public class HomeInsertADHolder extends BaseInsertADHolder {

    private final FrameLayout container;
    private ADModuleBean module;
    private AdWorker worker;

    protected HomeInsertADHolder(@NonNull FrameLayout container) {
        super(container);
        this.container = container;
    }

    /**
     * Adapters create the card here. The constructor is protected, so subclasses can reuse
     * container().
     */
    public static HomeInsertADHolder create(ViewGroup parent) {
        return new HomeInsertADHolder(container(parent));
    }

    protected static FrameLayout container(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // The container is itself the list item, so it takes RecyclerView.LayoutParams. Its height
        // wraps the content, so a loaded ad sets the card's height.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.GONE);
        return container;
    }

    public void bindAd(ADModuleBean module, String source) {
        this.module = module;
        refreshAd(source);
    }

    public void refreshAd(String source) {
        // Before bindAd there is no module, so a refresh does nothing.
        if (module == null) {
            return;
        }
        // Destroys the previous worker first, so a refresh leaves only one worker held.
        pause();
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
        // The field is set before load, so a pause during loading destroys this worker.
        worker = next;
        next.load();
    }

    public void pause() {
        if (worker != null) {
            // Clearing the field makes a second pause, or a release after a pause, do nothing.
            worker.destroy();
            worker = null;
        }
    }

    @Override
    public void release() {
        pause();
    }
}
