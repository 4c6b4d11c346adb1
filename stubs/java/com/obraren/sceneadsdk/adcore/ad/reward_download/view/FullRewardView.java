/*
 * Stand-in for the maker's ad SDK (its ad core): the download guide laid over a video ad.
 */
package com.obraren.sceneadsdk.adcore.ad.reward_download.view;

import android.content.Context;
import android.widget.FrameLayout;

public class FullRewardView extends FrameLayout {

    public FullRewardView(Context context) {
        super(context);
    }
}
