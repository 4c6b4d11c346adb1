/*
 * Stand-in for the maker's ad SDK (its ad core): the callbacks of one ad request.
 */
package com.obraren.sceneadsdk.adcore.core;

public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();

    void onVideoFinish();
}
