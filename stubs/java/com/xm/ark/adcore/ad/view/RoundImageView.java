/*
 * Stand-in for the maker's ad SDK, under its second package root: the same as
 * com.obraren.sceneadsdk.adcore.ad.view.RoundImageView.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class RoundImageView extends com.obraren.sceneadsdk.adcore.ad.view.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
