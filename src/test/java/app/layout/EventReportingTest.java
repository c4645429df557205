package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.EventBackend;

import java.io.IOException;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Event reporting: the queue, its upload to the backend, and the loaders. */
@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {
    private EventBackend backend;

    @Before
    public void setUp() throws IOException {
        backend = EventBackend.start(0);
        System.setProperty(ClientFactory.BASE_URL_PROPERTY, backend.baseUrl());
        DeviceInfo.pending.clear();
        DeviceInfo.deviceId = "dev-1";
    }

    @After
    public void tearDown() {
        System.clearProperty(ClientFactory.BASE_URL_PROPERTY);
        ReportState.blockedOperators = java.util.Collections.emptyList();
        backend.stop();
    }

    @Test
    public void queuedEventsAreUploadedAndRemoved() throws Exception {
        DeviceInfo.buildInfo("k1", new JSONObject().put("kk_woe", 7)).inList();
        DeviceInfo.createInfo("k2", null).inList();

        assertTrue(InfoUploader.send());

        assertTrue(DeviceInfo.pending.isEmpty());
        assertEquals(2, backend.events.size());
        JSONObject first = backend.events.get(0);
        assertEquals("k1 dev-1 7", first.get("adduce") + " " + first.get("hindi") + " " + first.get("inlay>kk_woe"));
    }

    @Test
    public void failedUploadKeepsTheQueue() throws Exception {
        DeviceInfo.buildInfo("k1", null).inList();
        backend.stop();
        try {
            InfoUploader.send();
            fail("the backend is down");
        } catch (IOException expected) {
            assertEquals(1, DeviceInfo.pending.size());
        }
    }

    @Test
    public void loadersStoreTheBackendAnswers() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        backend.blockedOperators = "00101,310260";
        DeviceInfo.networkOperator = "310260";
        ReportState.vpnOnFirstStart = false;
        ReportState.start(true, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AdIdFetcher(2, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new VerdictLoader(pkg, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new BlockedOperatorsLoader(pkg, null));

        assertEquals(UUID.nameUUIDFromBytes("dev-1".getBytes("UTF-8")).toString(), DeviceInfo.adId);
        assertEquals("1", ReportState.verdict);
        assertFalse(ReportState.isEnabled());
        DeviceInfo.networkOperator = "26201";
        assertTrue(ReportState.isEnabled());
    }
}
