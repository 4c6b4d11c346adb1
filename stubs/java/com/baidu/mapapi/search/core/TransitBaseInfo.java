package com.baidu.mapapi.search.core;

import android.os.Parcel;

/**
 * Stands in for the Baidu map SDK's transit line information (no registry serves the SDK): its
 * name, read back from a parcel.
 */
public class TransitBaseInfo {

    public final String name;

    public TransitBaseInfo(Parcel in) {
        name = in.readString();
    }
}
