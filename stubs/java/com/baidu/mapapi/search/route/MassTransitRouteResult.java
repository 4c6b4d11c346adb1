package com.baidu.mapapi.search.route;

import android.os.Parcel;

/**
 * Stands in for the Baidu map SDK's transit route result (no registry serves the SDK): read back
 * from a parcel, it holds nothing, as the SDK's own routes are not in this build.
 */
public class MassTransitRouteResult {

    public MassTransitRouteResult(Parcel in) {
    }
}
