package app.drawer;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.BJ;
import com.google.android.gms.internal.ads.FJ;
import com.google.android.gms.internal.ads.Ft;
import com.google.android.gms.internal.ads.Ls;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.xd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSignalsComponentTest {
    @Test
    public void wiresProvidersAndReadsRequestParcel() {
        PackageInfo info = new PackageInfo();
        List<String> items = Arrays.asList("a", "b");
        oh parent = new oh();
        AdSignalsComponent component = new AdSignalsComponent(parent, new ju(0, new xd(info, "v1", items)));
        BJ map = (BJ) component.signalMap;
        assertEquals(Arrays.asList(jw.GMS_SIGNALS, jw.BUILD_URL, jw.HTTP, jw.PRE_PROCESS), Arrays.asList(map.map.keySet().toArray()));
        FJ pipeline = (FJ) component.pipeline;
        assertEquals(Collections.singletonList(component.signalsHolder), pipeline.collections);
        assertSame(pipeline, ((mw) component.wrapper).deps[0]);

        Ls signal = component.createPackageSignal();
        assertEquals("v1", signal.value);
        assertSame(info, signal.packageInfo);
        Ft list = component.createListSignal();
        assertSame(items, list.items);
        assertEquals(7, list.kind);
    }

    @Test
    public void otherTagReadsRequestInfoWithEmptyValueForMissingEntry() {
        PackageInfo info = new PackageInfo();
        AdSignalsComponent component = new AdSignalsComponent(new oh(), new ju(1, new Md(new Bundle(), info, Collections.emptyList())));
        Ls signal = component.createPackageSignal();
        assertEquals("", signal.value);
        assertSame(info, signal.packageInfo);
        assertTrue(component.createListSignal().items.isEmpty());
    }
}
