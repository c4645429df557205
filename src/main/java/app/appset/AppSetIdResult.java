/*
 * Immutable parcelable that carries an id string and an int code. writeToParcel writes id as field
 * 1 with a helper, then writes field 2 by hand, all inside one object header.
 */
package app.appset;

import app.parcel.ServiceHelper;

import safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreator;

public final class AppSetIdResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdResult> CREATOR = new ParcelableCreator(17);

    public final String id;

    public final int code;

    public AppSetIdResult(String id, int code) {
        this.id = id;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ServiceHelper.beginHeader(parcel, 20293);
        ServiceHelper.writeString(parcel, 1, id);
        // Field 2's header comes from this call and its value from parcel.writeInt right after, so
        // nothing may be written between the two.
        ServiceHelper.writeTwoShorts(parcel, 2, 4);
        parcel.writeInt(code);
        ServiceHelper.finishHeader(parcel, beginObjectHeader);
    }
}
