package app.appset;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdTest {
    @Test
    public void infoLeavesNullFieldOutAndReadsBack() {
        Parcel parcel = Parcel.obtain();
        new AppSetIdInfo(null, "developer").writeToParcel(parcel, 0);
        // After the object header (id 20293, size) the first field is 2: the null id is absent.
        parcel.setDataPosition(0);
        assertEquals(20293, parcel.readInt() & 0xFFFF);
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        assertEquals(2, parcel.readInt() & 0xFFFF);
        parcel.setDataPosition(0);
        AppSetIdInfo info = AppSetIdInfo.CREATOR.createFromParcel(parcel);
        assertNull(info.id);
        assertEquals("developer", info.scope);
        parcel.recycle();
    }

    @Test
    public void resultReadsBack() {
        Parcel parcel = Parcel.obtain();
        new AppSetIdResult("id-1", 7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AppSetIdResult result = AppSetIdResult.CREATOR.createFromParcel(parcel);
        assertEquals("id-1", result.id);
        assertEquals(7, result.code);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
