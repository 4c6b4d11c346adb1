/*
 * Stand-in for the maker's ad SDK (its GroMore mediation part): the interstitial view of a
 * mediation native ad, showing its title; closing it tells the listener.
 */
package com.obraren.sceneadsdk.csjmediationcore.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class NativeCSJMInteractionView extends FrameLayout {

    private float errorClickRate;
    private int totalCountdownTime;

    public NativeCSJMInteractionView(Context context, boolean isVideo, int adStyle, NativeAd<?> nativeAd, IAdListener listener) {
        super(context);
        TextView title = new TextView(context);
        title.setText(nativeAd == null ? null : nativeAd.getTitle());
        title.setOnClickListener(v -> listener.onAdClosed());
        addView(title);
    }

    public void setErrorClickRate(float errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }
}
