package com.garnelix.stable.way.funcation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.activity.IpLocationJob;
import app.vpn.ServerItem;
import app.vpn.ServerRepository;
import app.vpn.VpnPrepareContract;
import com.garnelix.stable.way.MainActivity;
import com.garnelix.stable.way.R;
import holder.SelectedHolder;
import location.IpLocationServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The IP check: DoingCheckActivity's lookup, then ExitCheckActivity. */
@RunWith(RobolectricTestRunner.class)
public class IpCheckFlowTest {
    private IpLocationServer server;

    /** Runs main-looper work until the app asks for an activity of the given type. */
    static Intent awaitStart(Class<?> type, long millis) throws InterruptedException {
        // Uses wall-clock time with 10 ms sleeps so the app's own threads can finish their work
        // between idles.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Starts for other types are taken off the queue and dropped; null comes back once the
            // time runs out.
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Makes the server at this address the selected profile of the VPN core. */
    static void select(String address, String name) {
        ServerItem item = new ServerItem();
        item.host = address;
        item.name = name;
        item.port = 8388;
        // The holder is set before saveSelectedProfile, which saves from it.
        ServerRepository.selectedHolder = new SelectedHolder(12, item);
        VpnPrepareContract.saveSelectedProfile();
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl gives the address to use.
        server = IpLocationServer.start(0);
        System.setProperty(IpLocationJob.BASE_URL_PROPERTY, server.baseUrl());
        select("10.1.2.3", "Lisbon");
    }

    @After
    public void tearDown() {
        System.clearProperty(IpLocationJob.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Runs the check screen; returns the intent it leaves with (within the time of a lookup). */
    static Intent check() throws InterruptedException {
        DoingCheckActivity doing = Robolectric.buildActivity(DoingCheckActivity.class).setup().get();
        // The title is checked before the lookup can finish and hand over to the result screen.
        assertEquals("Checking", doing.binding.titleView.getText().toString());
        // Five seconds covers one lookup; a missing start fails the assertNotNull.
        Intent exit = awaitStart(ExitCheckActivity.class, 5000);
        assertNotNull(exit);
        // The check screen finishes itself when it hands over to the result screen.
        assertTrue(doing.isFinishing());
        return exit;
    }

    static String text(ExitCheckActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theResultScreenShowsTheRegionComputedForTheServer() throws Exception {
        Intent exit = check();
        // _event carries the region the server computes for the selected address.
        assertEquals(IpLocationServer.regionOf("10.1.2.3"), exit.getStringExtra("_event"));

        ExitCheckActivity result = Robolectric.buildActivity(ExitCheckActivity.class, exit).setup().get();
        assertEquals(IpLocationServer.regionOf("10.1.2.3"), text(result, R.id.ven_result_title));
        assertEquals("10.1.2.3", text(result, R.id.result_subtitle));
        assertEquals("Lisbon", text(result, R.id.result_location));

        // Checking again starts a new DoingCheckActivity and closes the result; Back then starts
        // MainActivity with e_return_ip.
        result.findViewById(R.id.button_select).performClick();
        assertNotNull(awaitStart(DoingCheckActivity.class, 1000));
        assertTrue(result.isFinishing());
        result.onBackPressed();
        assertEquals("e_return_ip", awaitStart(MainActivity.class, 1000).getStringExtra("_event"));
    }

    @Test
    public void withTheServiceDownTheCheckEndsOnTheResultScreenWithoutRegion() throws Exception {
        // With the server stopped the lookup fails: there is no region extra, the title is
        // region_unknown, and the selected address is still shown.
        server.stop();
        Intent exit = check();
        assertNull(exit.getStringExtra("_event"));
        ExitCheckActivity result = Robolectric.buildActivity(ExitCheckActivity.class, exit).setup().get();
        assertEquals(result.getString(R.string.region_unknown), text(result, R.id.ven_result_title));
        assertEquals("10.1.2.3", text(result, R.id.result_subtitle));
    }

    @Test
    public void wsAddressesAreAskedOverHttpAndWssOverHttps() throws Exception {
        // A ws: base URL against the same plain HTTP server still returns the region.
        System.setProperty(IpLocationJob.BASE_URL_PROPERTY, server.baseUrl().replace("http:", "ws:"));
        assertEquals(IpLocationServer.regionOf("10.1.2.3"), check().getStringExtra("_event"));

        // A wss: address opens a TLS connection: its first byte is a handshake record (22).
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CompletableFuture<Integer> first = CompletableFuture.supplyAsync(() -> {
                try (Socket client = socket.accept(); InputStream in = client.getInputStream()) {
                    return in.read();
                } catch (Exception e) {
                    return -1;
                }
            });
            System.setProperty(IpLocationJob.BASE_URL_PROPERTY, "wss://127.0.0.1:" + socket.getLocalPort() + "/json/");
            // The socket is closed after that byte, so the lookup fails and no region is passed
            // on.
            assertNull(check().getStringExtra("_event"));
            assertEquals(22, (int) first.get());
        }
    }
}
