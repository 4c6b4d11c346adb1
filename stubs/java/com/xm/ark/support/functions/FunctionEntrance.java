/*
 * Stand-in for the maker's ad SDK (its function entrances): the SDK's own pages (feedback,
 * privacy policy), which this build does not have; opening one does nothing.
 */
package com.xm.ark.support.functions;

import android.content.Context;

public final class FunctionEntrance {

    private FunctionEntrance() {
    }

    public static void launchUserFeedBackActivity(Context context) {
    }

    public static void launchPolicyPage(Context context) {
    }
}
