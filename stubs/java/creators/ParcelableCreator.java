// Stand-in for Play services' safe-parcel creators of the app set id parcels: kind 16 reads an
// AppSetIdInfo, kind 17 an AppSetIdResult, from the format ServiceHelper's writers produce.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.appset.AppSetIdInfo;
import app.appset.AppSetIdResult;

public final class ParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    // A header keeps the field id in its low 16 bits and the size in its high 16 bits, or, when
    // those are all set, in the int that follows.
    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // Unlike Play services' SafeParcelReader, this stub never checks that the end lies within
        // the parcel's data, and its failures throw IllegalArgumentException rather than
        // ParseException.
        int end = readSize(parcel, header);
        end += parcel.dataPosition();
        String id = null;
        String scope = null;
        int code = 0;
        // A field left out keeps its default; an unknown field is skipped by its size.
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = readSize(parcel, field);
            int start = parcel.dataPosition();
            if ((field & 0xFFFF) == 1) {
                id = parcel.readString();
            } else if ((field & 0xFFFF) == 2 && kind == 16) {
                scope = parcel.readString();
            } else if ((field & 0xFFFF) == 2) {
                code = parcel.readInt();
            }
            parcel.setDataPosition(start + size);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        return kind == 16 ? new AppSetIdInfo(id, scope) : new AppSetIdResult(id, code);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 16 ? new AppSetIdInfo[size] : new AppSetIdResult[size];
    }
}
