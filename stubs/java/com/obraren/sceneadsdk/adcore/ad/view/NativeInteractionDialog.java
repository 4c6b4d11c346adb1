/*
 * Stand-in for the maker's ad SDK (its ad core): the dialog an interstitial ad view is shown in.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.app.Activity;
import android.app.Dialog;

public class NativeInteractionDialog extends Dialog {

    public NativeInteractionDialog(Activity activity) {
        super(activity);
    }
}
