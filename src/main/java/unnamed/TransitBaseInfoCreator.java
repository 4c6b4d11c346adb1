/*
 * Lets Android rebuild TransitBaseInfo objects from a Parcel through its Parcel constructor, and
 * creates typed arrays whose slots start as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.TransitBaseInfo;

public final class TransitBaseInfoCreator implements Parcelable.Creator<TransitBaseInfo> {
    @Override
    public TransitBaseInfo createFromParcel(Parcel in) {
        return new TransitBaseInfo(in);
    }

    @Override
    public TransitBaseInfo[] newArray(int size) {
        return new TransitBaseInfo[size];
    }
}
