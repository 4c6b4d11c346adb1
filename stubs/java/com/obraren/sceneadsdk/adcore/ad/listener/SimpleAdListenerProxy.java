/*
 * Stand-in for the maker's ad SDK (its ad core): hands each callback on to a listener and to a
 * second one, either of which may be null.
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class SimpleAdListenerProxy implements IAdListener {

    private final IAdListener target;
    private final IAdListener second;

    public SimpleAdListenerProxy(IAdListener target, IAdListener second) {
        this.target = target;
        this.second = second;
    }

    private void each(java.util.function.Consumer<IAdListener> call) {
        if (target != null) {
            call.accept(target);
        }
        if (second != null) {
            call.accept(second);
        }
    }

    @Override
    public void onAdLoaded() {
        each(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        each(l -> l.onAdFailed(msg));
    }

    @Override
    public void onAdShowed() {
        each(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        each(IAdListener::onAdShowFailed);
    }

    @Override
    public void onAdClicked() {
        each(IAdListener::onAdClicked);
    }

    @Override
    public void onAdClosed() {
        each(IAdListener::onAdClosed);
    }

    @Override
    public void onRewardFinish() {
        each(IAdListener::onRewardFinish);
    }

    @Override
    public void onSkippedVideo() {
        each(IAdListener::onSkippedVideo);
    }

    @Override
    public void onStimulateSuccess() {
        each(IAdListener::onStimulateSuccess);
    }

    @Override
    public void onVideoFinish() {
        each(IAdListener::onVideoFinish);
    }
}
