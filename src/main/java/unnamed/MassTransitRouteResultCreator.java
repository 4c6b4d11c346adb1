/*
 * Lets Android rebuild MassTransitRouteResult objects from a Parcel through the class's Parcel
 * constructor, and creates typed arrays whose slots start as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.route.MassTransitRouteResult;

public final class MassTransitRouteResultCreator implements Parcelable.Creator<MassTransitRouteResult> {
    @Override
    public MassTransitRouteResult createFromParcel(Parcel in) {
        return new MassTransitRouteResult(in);
    }

    @Override
    public MassTransitRouteResult[] newArray(int size) {
        return new MassTransitRouteResult[size];
    }
}
