package app.parcel;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import background.BaseService;
import background.ProxyInstance;
import background.ServiceData;
import background.TrafficMonitor;
import background.WorkerThread;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import features.FeatureImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;
import remote.RemoteLoadException;
import state.ConnectionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class ServiceHelperTest {
    static final class FakeService implements BaseService {
        final ServiceData data = new ServiceData(this);
        final List<String> calls = new ArrayList<>();

        public ServiceData getData() { return data; }
        public void startRunner() { calls.add("start"); }
        public void stopRunner(String msg, boolean restart) { calls.add("stop:" + restart); }
        public Object createNotification(String profileName) { return null; }
    }

    @Test
    public void featuresModulesAndValues() throws Exception {
        new FeatureImpl("ZOOM", false, true);
        assertTrue(ServiceHelper.isFeatureSupported("ZOOM"));
        assertThrows(RuntimeException.class, () -> ServiceHelper.isFeatureSupported("NONE"));

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("Binder", ServiceHelper.loadInstance(app, "android.os.Binder", b -> b.getClass().getSimpleName()));
        assertThrows(RemoteLoadException.class, () -> ServiceHelper.loadInstance(app, "java.lang.String", b -> b));
        assertEquals("com.google.android.gms.ads.dynamite", ServiceHelper.loadAdsModule(app).moduleId);

        assertTrue(ServiceHelper.areEqual(null, null));
        assertFalse(ServiceHelper.areEqual("a", null));
        assertEquals(3, ServiceHelper.valueForOrdinal(2));
        assertEquals(1, ServiceHelper.valueForOrdinal(9));
    }

    @Test
    public void serviceCalls() throws Exception {
        FakeService service = new FakeService();
        assertSame(service.data.binder, ServiceHelper.getBinderForIntent(service, new Intent("com.github.shadowsocks.SERVICE")));
        assertNull(ServiceHelper.getBinderForIntent(service, new Intent("other")));
        ServiceHelper.ensureRunning(service);
        service.data.state = ConnectionState.Connected;
        ServiceHelper.ensureRunning(service);
        service.data.state = ConnectionState.Stopping;
        ServiceHelper.ensureRunning(service);
        assertEquals(List.of("start", "stop:true"), service.calls);

        CompletableJob job = JobKt.Job(null);
        service.data.scope = CoroutineScopeKt.CoroutineScope(job);
        WorkerThread thread = new WorkerThread(java.util.concurrent.locks.LockSupport::park);
        thread.start();
        service.data.thread = thread;
        ServiceHelper.cleanupSession(service, GlobalScope.INSTANCE);
        assertNull(service.data.scope);
        assertNull(service.data.thread);
        thread.join(2000);
        assertFalse(thread.isAlive());
        for (int i = 0; i < 200 && !job.isCancelled(); i++) {
            Thread.sleep(10);
        }
        assertTrue(job.isCancelled());

        Profile profile = new Profile(0);
        profile.host = "10.0.0.1";
        ProfileManager.createProfile(profile);
        ProxyInstance proxy = new ProxyInstance(profile, "all");
        proxy.trafficMonitor = new TrafficMonitor();
        ShadowTrafficStats.setTotalTxBytes(500);
        service.data.proxy = proxy;
        ServiceHelper.closeConnections(service);
        assertEquals(500, ProfileManager.getProfile(profile.id).tx);
    }

    @Test
    public void parcelWritersLeaveNullsOutAndFrameFields() {
        Parcel parcel = Parcel.obtain();
        ServiceHelper.writeString(parcel, 1, null);
        assertEquals(0, parcel.dataPosition());
        int header = ServiceHelper.beginHeader(parcel, 20293);
        ServiceHelper.writeString(parcel, 2, "id");
        ServiceHelper.writeTwoShorts(parcel, 3, 4);
        ServiceHelper.finishHeader(parcel, header);
        parcel.setDataPosition(0);
        assertEquals(20293 | 0xFFFF0000, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        assertEquals(2 | 0xFFFF0000, parcel.readInt());
        parcel.readInt();
        assertEquals("id", parcel.readString());
        assertEquals(3 | (4 << 16), parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void parcelableArraysAndListsFrameANullAndAParcel() {
        Parcel parcel = Parcel.obtain();
        Point point = new Point(3, 4);
        ServiceHelper.writeParcelableArray(parcel, 5, new Parcelable[]{null, point}, 0);
        ServiceHelper.writeParcelableList(parcel, 6, Arrays.asList(null, point));
        parcel.setDataPosition(0);
        for (int id = 5; id <= 6; id++) {
            assertEquals(id | 0xFFFF0000, parcel.readInt());
            int end = parcel.readInt() + parcel.dataPosition();
            assertEquals(2, parcel.readInt());
            assertEquals(0, parcel.readInt());
            assertEquals(8, parcel.readInt());
            assertEquals(point, Point.CREATOR.createFromParcel(parcel));
            assertEquals(end, parcel.dataPosition());
        }
        parcel.recycle();
    }
}
