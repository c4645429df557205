/*
 * Drives CoreService under Robolectric and checks the states it reports and the config file it
 * writes. Most tests start the service through startService, which registers the shared callback
 * before onStartCommand so the first transition lands in events. The consent test instead binds a
 * ServiceConnector to the service's binder through the shadow application and collects states in
 * its own list. State changes are posted to the paused main looper, so every test calls idle()
 * before asserting. Tests set ServerRepository.selectedHolder, and sometimes the profile database,
 * before the service starts.
 */
package app.vpn;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import background.CoreService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import core.Core;
import holder.SelectedHolder;
import service.ServiceConnector;
import service.ServiceListener;
import service.StatsCallback;
import state.ConnectionState;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Holds each reported state by its enum name, with ":" and the message appended when one came,
     * in arrival order, e.g. "Stopped:" followed by the text.
     */
    final List<String> events = new ArrayList<>();
    final StatsCallback callback = new StatsCallback() {
        @Override
        public void stateChanged(int state, String profileName, String msg) {
            // The int state is used as an ordinal of ConnectionState, so it must lie in the enum's
            // range.
            events.add(ConnectionState.values()[state] + (msg == null ? "" : ":" + msg));
        }

        // No test asserts on traffic, so updates are dropped.
        @Override
        public void trafficUpdated(long profileId, service.ConnectionStats stats) {
        }
    };

    /**
     * Runs everything queued on the main looper; without it, callbacks posted by the service would
     * not have run when the asserts read the lists.
     */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    CoreService startService(Intent intent) {
        CoreService service = Robolectric.buildService(CoreService.class, intent).create().get();
        // Added after create() but before onStartCommand, so the first state the start produces is
        // already heard.
        service.getData().binder.addCallback(callback);
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    static String config(String name) throws Exception {
        // Reads a file the service wrote into the app's no-backup directory, decoded with the
        // platform default charset.
        return new String(Files.readAllBytes(new File(Core.appContext().getNoBackupFilesDir(), name).toPath()));
    }

    @Test
    public void consentedConnectWritesTheConfigAndDisconnectStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerItem paris = ServerListTest.server("10.0.0.2", "Paris");
        // ServerListTest.server gives port 8388, so setting 443 shows the written config really
        // comes from this selection.
        paris.port = 443;
        ServerRepository.selectedHolder = new SelectedHolder(12, paris);
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        VpnPrepareContract contract = new VpnPrepareContract();
        // With no synchronous result the contract supplies a consent intent; result code -1
        // (RESULT_OK) parses to FALSE. Afterwards the application holds a started-service intent,
        // which the test reuses to build the service by hand.
        assertNull(contract.getSynchronousResult(screen, null));
        assertNotNull(contract.createIntent(screen, null));
        assertEquals(Boolean.FALSE, contract.parseResult(-1, null));
        Intent started = Shadows.shadowOf(app).getNextStartedService();

        CoreService service = Robolectric.buildService(CoreService.class, started).create().get();
        // Robolectric does not route bindService by itself; registering this binder for the
        // CoreService component lets ServiceConnector.bind receive it.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class),
                service.onBind(new Intent("com.github.shadowsocks.SERVICE")));
        List<ConnectionState> heard = new ArrayList<>();
        new ServiceConnector().bind(app, (ServiceListener) heard::add);
        // Idling before onStartCommand lets the bind finish first, so the listener is attached in
        // time to hear Connecting.
        idle();
        service.onStartCommand(started, 0, 1);
        idle();
        assertEquals(List.of(ConnectionState.Connecting, ConnectionState.Connected), heard);
        // The selected server's host, the overridden port and the fixed test password all reach
        // the written config, with mode tcp_and_udp.
        JSONObject conf = new JSONObject(config("shadowsocks.conf"));
        assertEquals("10.0.0.2", conf.getString("server"));
        assertEquals(443, conf.getInt("server_port"));
        assertEquals("pw", conf.getString("password"));
        assertEquals("tcp_and_udp", conf.getString("mode"));

        // The CLOSE broadcast, limited to the app's package, stops the service; the list keeps the
        // earlier states and gains Stopping then Stopped.
        app.sendBroadcast(new Intent("com.github.shadowsocks.CLOSE").setPackage(app.getPackageName()));
        idle();
        assertEquals(List.of(ConnectionState.Connecting, ConnectionState.Connected, ConnectionState.Stopping,
                ConnectionState.Stopped), heard);
    }

    @Test
    public void withoutAProfileTheServiceStopsWithThePinnedMessage() {
        // With no selected server the start aborts without Connecting: only Stopping, then Stopped
        // carrying the app string with that resource id.
        startService(new Intent());
        idle();
        String message = RuntimeEnvironment.getApplication().getString(2131820847);
        assertEquals(List.of("Stopping", "Stopped:" + message), events);
    }

    @Test
    public void aPluginOnTheUdpFallbackIsRejected() throws Exception {
        ServerRepository.selectedHolder = new SelectedHolder(12, ServerListTest.server("10.0.0.1", "Main"));
        // Saves the selection as the main profile; the fallback profile with a plugin is then
        // created and every other row's udpFallback points at it.
        VpnPrepareContract.saveSelectedProfile();
        Profile fallback = new Profile(0);
        fallback.host = "10.0.0.9";
        fallback.plugin = "obfs-local;obfs=http";
        ProfileManager.createProfile(fallback);
        // The id <> ? condition keeps the fallback row from naming itself as its own fallback.
        ProfileManager.db().execSQL("UPDATE Profile SET udpFallback = ? WHERE id <> ?", new Object[]{fallback.id, fallback.id});

        startService(new Intent());
        idle();
        // The config is still written, in tcp_only mode, before the start fails; the third event
        // is the Stopped whose message ends with the rejection text.
        assertEquals("tcp_only", new JSONObject(config("shadowsocks.conf")).getString("mode"));
        assertEquals(3, events.size());
        assertTrue(events.get(2), events.get(2).startsWith("Stopped:") && events.get(2).endsWith("UDP fallback cannot have plugins"));
    }

    @Test
    public void aSecondStopWhileStoppingDoesNothing() {
        ServerRepository.selectedHolder = new SelectedHolder(12, ServerListTest.server("10.0.0.3", "Oslo"));
        VpnPrepareContract.saveSelectedProfile();
        CoreService service = startService(new Intent());
        // The second stopRunner comes while the state is already Stopping and adds no event, so
        // Stopping and Stopped are each reported once.
        service.stopRunner(null, false);
        service.stopRunner(null, false);
        idle();
        assertEquals(List.of("Connecting", "Stopping", "Stopped"), events);
    }
}
