/*
 * Stand-in for the maker's ad SDK (its ad core): a dialog that shows the layout it is given.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CustomDialog extends Dialog {

    private final int layoutId;

    public CustomDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }
}
