/*
 * Runs the app's start path against a local EventBackend. setUp points ClientFactory at it through
 * a system property, empties the stored prefs and pending events, marks the next start as the
 * first, and fixes ANDROID_ID so the stored lid is predictable. Tests then run
 * AppInitializer.onCreate or the startup provider. They check prefs, static state, remote-config
 * values, and which events were queued locally or reached the backend. tearDown undoes the
 * property, ReportState and the backend, so every test starts alike.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import app.configdata.ConfigContainer;
import app.configdata.FetchHandler;
import app.flags.FeatureFlags;
import app.init.StartupRegistry;
import app.layout.ClientFactory;
import app.layout.DeviceInfo;
import app.layout.ReportState;

import backend.EventBackend;

import com.garnelix.stable.way.funcation.VPNApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.IOException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import sdk.SdkSettings;

/** App start: process start, remote config, flags. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private EventBackend backend;
    private VPNApplication app;

    @Before
    public void setUp() throws IOException {
        backend = EventBackend.start(0);
        // This is set before any start code builds a client, so requests go to this backend.
        System.setProperty(ClientFactory.BASE_URL_PROPERTY, backend.baseUrl());
        app = (VPNApplication) RuntimeEnvironment.getApplication();
        // commit, not apply, so the clear is written before the test runs.
        DeviceInfo.getPrefs().edit().clear().commit();
        DeviceInfo.pending.clear();
        DeviceInfo.firstStart = true;
        // Every test that checks the stored lid expects this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @After
    public void tearDown() {
        System.clearProperty(ClientFactory.BASE_URL_PROPERTY);
        // ReportState's static flags outlive a test, so they are put back here for the next one.
        ReportState.vpnOnFirstStart = false;
        ReportState.start(true, false);
        backend.stop();
    }

    private boolean queued(String key) {
        // Matches on the pending list's text, so any queued event whose adduce field equals key
        // counts, and no event is parsed.
        return DeviceInfo.pending.toString().contains("\"adduce\":\"" + key + "\"");
    }

    private JSONObject received(String key) throws InterruptedException {
        // Polls every 50 ms while i climbs to 5000 in steps of 50. That is 100 checks, about five
        // seconds, before giving up with null.
        for (int i = 0; i < 5000; i += 50, Thread.sleep(50)) {
            for (JSONObject event : backend.events) {
                if (key.equals(event.optString("adduce"))) {
                    return event;
                }
            }
        }
        return null;
    }

    @Test
    public void processStartRunsTheInitializerChain() {
        // Robolectric creates no manifest providers; Android does at process start.
        StartupRegistry.instance = null;
        // With instance nulled just above, creating the provider fills a fresh registry, so
        // initialized lists only what this run started.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garnelix.stable.way.androidx-startup");

        assertTrue(StartupRegistry.getInstance(app).initialized.containsKey(ProcessLifecycleInitializer.class));
        // CREATED means the process owner is set up but no activity has started.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertEquals("a1b2c3d4", DeviceInfo.getPrefs().getString("lid", null));
        // flag_all's default reads back as the string true.
        assertEquals("true", FirebaseRemoteConfig.getInstance().getValue("flag_all"));
        assertTrue(FeatureFlags.enabled);
    }

    @Test
    public void firstStartStoresLidChecksVpnAndReportsToBackend() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // The active network reports VPN transport, which the first start records as geg.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        // Runs the start as the process lifecycle's onCreate would.
        new AppInitializer(app).onCreate(ProcessLifecycleOwner.get());

        assertEquals("a1b2c3d4", DeviceInfo.getPrefs().getString("lid", null));
        assertTrue(DeviceInfo.getPrefs().getBoolean("geg", false));
        assertTrue(ReportState.vpnOnFirstStart);
        // The start event must reach the backend, not just the queue; received waits up to five
        // seconds for it.
        JSONObject start = received("l3o8_b2c5");
        assertEquals("a1b2c3d4", start.getString("hindi"));
    }

    @Test
    public void laterStartReusesLidAndStoredGeg() {
        // A device on a VPN at first start, with oog_w12 saved by an earlier fetch; this fetch fails.
        DeviceInfo.getPrefs().edit().putString("lid", "stored-id").putBoolean("geg", true).putString("oog_w12", "true").commit();
        // Starting false shows that the true asserted below comes from the stored geg.
        ReportState.vpnOnFirstStart = false;

        new AppInitializer(app).onCreate(ProcessLifecycleOwner.get());

        // On a later start, the stored lid wins over ANDROID_ID.
        assertEquals("stored-id", DeviceInfo.deviceId);
        assertFalse(DeviceInfo.firstStart);
        assertTrue(ReportState.vpnOnFirstStart);
        // With geg and oog_w12 stored as true, ReportState ends disabled and nothing is queued
        // under a7b8_x9y4.
        assertFalse(ReportState.isEnabled());
        assertFalse(queued("a7b8_x9y4"));
    }

    @Test
    public void fetchActivatesAndRefreshesRegionSettings() {
        // Cleared so the assertion below sees a value the fetch set.
        SdkSettings.applicationId = null;
        new AppInitializer(app).onCreate(ProcessLifecycleOwner.get());
        // Idling the main looper lets the fetch's completion run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(queued("m2p5_d4e9"));
        assertTrue(DeviceInfo.pending.toString().contains("inlay>time"));
        // applicationId comes from the fetched remote config.
        assertEquals("1029384756102938", SdkSettings.applicationId);
        assertEquals("true", DeviceInfo.getPrefs().getString("oog_w12", null));
    }

    @Test
    public void brokenGeo9ScSkipsOnlyTheSdkSettings() throws Exception {
        SdkSettings.applicationId = null;
        // Puts a built config in place and overwrites geo9_sc with text that is not valid JSON,
        // then runs the activation job directly.
        FirebaseRemoteConfig.getInstance().activatedConfigs.put(ConfigContainer.newBuilder().build());
        FirebaseRemoteConfig.getInstance().activatedConfigs.current.values.put("geo9_sc", "{broken");
        new ConfigActivatedJob(System.currentTimeMillis(), null).invokeSuspend(kotlin.Unit.INSTANCE);
        // Cleared so later tests do not see the broken config.
        FirebaseRemoteConfig.getInstance().activatedConfigs.current = null;

        // Only the SDK settings are skipped: the event is still queued and oog_w12 is still
        // stored.
        assertNull(SdkSettings.applicationId);
        assertTrue(queued("m2p5_d4e9"));
        assertEquals("true", DeviceInfo.getPrefs().getString("oog_w12", null));
    }

    @Test
    public void failedFetchReachesTheFailureListener() {
        // The next fetch fails with this exception.
        FetchHandler.failNext = new IOException("unreachable");
        new AppInitializer(app).onCreate(ProcessLifecycleOwner.get());
        shadowOf(Looper.getMainLooper()).idle();

        // The failure queues n7q3_f1g6 and never the success event.
        assertTrue(queued("n7q3_f1g6"));
        assertFalse(queued("m2p5_d4e9"));
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void brokenDefaultsEntryIsLoggedAndSkipped() {
        // The mcc999 qualifier selects another resource set. There, oog_w12 has no default and
        // flag_all still does, and the rejected entry is logged under the FirebaseRemoteConfig
        // tag.
        new AppInitializer((VPNApplication) RuntimeEnvironment.getApplication()).onCreate(ProcessLifecycleOwner.get());

        assertNull(FirebaseRemoteConfig.getInstance().getValue("oog_w12"));
        assertEquals("true", FirebaseRemoteConfig.getInstance().getValue("flag_all"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream()
            .anyMatch(log -> log.msg.contains("invalid key and/or value")));
    }
}
