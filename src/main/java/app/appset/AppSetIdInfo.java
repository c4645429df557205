/*
 * Immutable parcelable value that pairs an id string with a scope string. writeToParcel writes
 * them as fields 1 and 2 inside one object header.
 */
package app.appset;

import app.parcel.ServiceHelper;

import safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreator;

public final class AppSetIdInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new ParcelableCreator(16);

    public final String id;

    public final String scope;

    public AppSetIdInfo(String id, String scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ServiceHelper.beginHeader(parcel, 20293);
        ServiceHelper.writeString(parcel, 1, id);
        ServiceHelper.writeString(parcel, 2, scope);
        // Closes the header opened above. It must come after every field is written.
        ServiceHelper.finishHeader(parcel, beginObjectHeader);
    }
}
