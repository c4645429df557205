/*
 * Tests MainActivity: its connect-state display, drawer and navigation taps, how a server pick
 * during a connection treats the next Stopped, the event-driven dialogs behind FeatureFlags, and
 * the move to the result screen. start builds the activity with an "_event" extra, and later
 * events arrive through controller.newIntent. FeatureFlags and ServerRepository.serviceState are
 * statics shared across tests, so idle() resets the state and zeroes exitDelayMs before each test,
 * and restoreFlags puts everything back afterwards.
 */
package com.garnelix.stable.way;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.activity.YiWinDialog;
import app.flags.FeatureFlags;
import app.vpn.ServerRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import state.ConnectionState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Read when the instance is built, before idle() zeroes it, so restoreFlags can put the real
     * delay back.
     */
    private final long exitDelayMs = FeatureFlags.exitDelayMs;

    @Before
    public void idle() {
        ServerRepository.serviceState = ConnectionState.Idle;
        FeatureFlags.exitDelayMs = 0L;
    }

    @After
    public void restoreFlags() {
        FeatureFlags.exitDelayMs = exitDelayMs;
        FeatureFlags.enabled = FeatureFlags.enterEnabled = FeatureFlags.returnIpEnabled = false;
        FeatureFlags.returnDisEnabled = FeatureFlags.returnConnEnabled = false;
        ServerRepository.serviceState = ConnectionState.Idle;
    }

    private MainActivity start(String event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("_event", event);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        return main;
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps a view, then lets the tap guard's cooldown pass. */
    private void tap(int id) {
        view(id).performClick();
        EnterActivityTest.pass(600);
    }

    private Intent next() {
        // Each call consumes one started-activity intent.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theScreenShowsEachStateAndItsHandlersWork() throws Exception {
        start(null);
        assertEquals("Free Servers", text(R.id.sts));
        // showConnecting shows the connecting text and view ay; setting state directly and calling
        // updateUi switches to the Connected layout, hiding ay and showing et.
        main.showConnecting(false);
        assertEquals("Connecting…", text(R.id.timer));
        assertEquals(View.VISIBLE, view(R.id.ay).getVisibility());
        main.state = ConnectionState.Connected;
        main.updateUi();
        assertEquals("Connected", text(R.id.timer));
        assertEquals(View.GONE, view(R.id.ay).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.et).getVisibility());

        // bg opens the drawer ax; gl starts the server list; al1 starts the check screen.
        tap(R.id.bg);
        assertEquals(View.VISIBLE, view(R.id.ax).getVisibility());
        tap(R.id.gl);
        assertEquals(IPsActivity.class.getName(), next().getComponent().getClassName());
        tap(R.id.al1);
        assertEquals("com.garnelix.stable.way.funcation.DoingCheckActivity", next().getComponent().getClassName());
    }

    @Test
    public void theDrawerLinksOpenTheSiteAndTheStorePage() {
        start(null);
        tap(R.id.bg);
        // A drawer link starts an ACTION_VIEW intent for its page and closes the drawer.
        tap(R.id.st_text);
        Intent site = next();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://info.example/view/home/", site.getDataString());
        assertEquals(View.GONE, view(R.id.ax).getVisibility());
        tap(R.id.st_text_two);
        assertEquals("https://play.google.com/store/apps/details?id=com.garnelix.stable.way", next().getDataString());
    }

    @Test
    public void theServerPickIgnoresOnlyTheFirstStopOfARestart() {
        start(null);
        // Picked while disconnected (VPN consent given): a fresh start, so a later disconnect shows.
        ShadowVpnService.setPrepareResult(null);
        controller.newIntent(new Intent().putExtra("_event", "e_ips"));
        main.showConnecting(false);
        main.onStateChanged(ConnectionState.Stopped);
        assertEquals("Disconnected", text(R.id.timer));
        ServerRepository.serviceState = ConnectionState.Connected;
        // With the service Connected the pick is a restart, so ignoreNextStop is set. The old
        // connection's Stopped clears the flag and leaves Connecting on screen; only the second
        // Stopped shows Disconnected.
        controller.newIntent(new Intent().putExtra("_event", "e_ips"));
        assertTrue(main.ignoreNextStop);
        main.showConnecting(false);
        main.onStateChanged(ConnectionState.Stopped);
        assertFalse(main.ignoreNextStop);
        assertEquals("Connecting…", text(R.id.timer));
        main.onStateChanged(ConnectionState.Stopped);
        assertEquals("Disconnected", text(R.id.timer));
    }

    @Test
    public void enterShowsTheGuideWhoseTapConnects() {
        start("e_enter");
        // e_enter shows the guide aa; tapping ab hides it and begins connecting.
        assertEquals(View.VISIBLE, view(R.id.aa).getVisibility());
        tap(R.id.ab);
        assertEquals(View.GONE, view(R.id.aa).getVisibility());
        assertEquals("Connecting…", text(R.id.timer));
        // The tap asks for the VPN permission; once given, the service starts.
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Intent service;
        // Skips started-service intents that carry an action and looks for the plain start; null
        // ends the loop and fails the assert.
        do {
            service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && service.getAction() != null);
        assertNotNull(service);
    }

    @Test
    public void eachEventDoesNothingWithItsFlagOff() {
        start(null);
        ServerRepository.serviceState = ConnectionState.Connected;
        FeatureFlags.enabled = true;
        String[] events = {"e_enter", "e_return_ip", "e_return_dis", "e_return_conn"};
        // Each round turns off only its own event's flag and leaves the others on, so any dialog
        // would mean that event ignored its flag. The last round leaves returnConnEnabled false
        // and the rest true, so e_return_dis afterwards shows the dialog.
        for (String event : events) {
            FeatureFlags.enterEnabled = !event.equals("e_enter");
            FeatureFlags.returnIpEnabled = !event.equals("e_return_ip");
            FeatureFlags.returnDisEnabled = !event.equals("e_return_dis");
            FeatureFlags.returnConnEnabled = !event.equals("e_return_conn");
            controller.newIntent(new Intent().putExtra("_event", event));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertNull(event, ShadowDialog.getLatestDialog());
        }
        controller.newIntent(new Intent().putExtra("_event", "e_return_dis"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof YiWinDialog && shown.isShowing());
    }

    @Test
    public void connectedLeadsToTheResultScreenUnlessTheScreenWasLeft() throws Exception {
        start(null);
        // Connected starts ExitActivity tagged geocp_con within 3 s.
        main.onStateChanged(ConnectionState.Connected);
        Intent result = EnterActivityTest.awaitStart(ExitActivity.class, 3000);
        assertEquals("geocp_con", result.getStringExtra("_event"));

        // Back moves the task to the background instead of finishing.
        main.onBackPressed();
        assertTrue(Shadows.shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
        controller.pause().stop().restart().resume();
        // After the screen was left and brought back, launchExit starts no result screen within
        // 300 ms and the timer still reads Connected.
        MainActivity.launchExit(main, null);
        assertNull(EnterActivityTest.awaitStart(ExitActivity.class, 300));
        assertEquals("Connected", text(R.id.timer));
    }
}
