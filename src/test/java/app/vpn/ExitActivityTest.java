/*
 * Exercises the result screen shown after a connect or a disconnect, opened with an "_event"
 * extra: "geocp_dscon" selects the disconnect path and null the connect path. Tests set
 * ServerRepository.serviceState and the third server list before opening, then read the screen's
 * texts, the sent broadcasts and the "_event" of the next started activity to see where back and
 * the buttons lead. reset and restoreFlags return the shared static server list, selection and
 * FeatureFlags to a known state, so one test's setup does not leak into the next.
 */
package app.vpn;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.YiWinDialog;
import app.flags.FeatureFlags;
import com.garnelix.stable.way.EnterActivityTest;
import com.garnelix.stable.way.ExitActivity;
import com.garnelix.stable.way.R;
import holder.SelectedHolder;
import state.ConnectionState;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        ServerRepository.serverListThird.clear();
        // A holder with a null value stands for no chosen server.
        ServerRepository.selectedHolder = new SelectedHolder(12, null);
    }

    ExitActivity open(String event) {
        Intent intent = new Intent(app, ExitActivity.class).putExtra("_event", event);
        return Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
    }

    static String text(ExitActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String nextEvent(ExitActivity activity) {
        // Each call consumes one started intent, so successive calls see successive starts.
        return Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("_event");
    }

    @Test
    public void theConnectResultOffersTheChecksAndBackReturnsThroughTheAd() {
        ServerRepository.serviceState = ConnectionState.Connected;
        ExitActivity activity = open(null);
        assertEquals("VPN connected", text(activity, R.id.ven_result_title));
        // Back does not simply finish here: it starts an activity tagged e_return_conn.
        activity.onBackPressed();
        assertEquals("e_return_conn", nextEvent(activity));
    }

    @Test
    public void theDisconnectResultClosesTheServiceAndOffersAReconnect() {
        ServerRepository.serviceState = ConnectionState.Connected;
        ExitActivity activity = open("geocp_dscon");
        // Opening on the disconnect event sends, as its first broadcast, the package-scoped CLOSE
        // that stops the service.
        Intent close = Shadows.shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.github.shadowsocks.CLOSE", close.getAction());
        assertEquals(app.getPackageName(), close.getPackage());
        assertEquals("VPN disconnected", text(activity, R.id.ven_result_title));
        assertEquals(R.drawable.exit_ok, Shadows.shadowOf(((ImageView) activity.findViewById(R.id.img_result)).getDrawable()).getCreatedFromResId());

        ServerRepository.serviceState = ConnectionState.Stopped;
        // With the service already Stopped, back is tagged e_return_dis.
        activity.onBackPressed();
        assertEquals("e_return_dis", nextEvent(activity));
        // The select button starts a screen tagged e_ips and finishes this one.
        activity.findViewById(R.id.button_select).performClick();
        assertEquals("e_ips", nextEvent(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theServerButtonsShowTwoOtherServersOrHide() {
        ServerItem current = ServerListTest.server("10.0.0.1", "Here");
        ServerRepository.serverListThird.add(current);
        ServerRepository.serverListThird.add(ServerListTest.server("10.0.0.2", "B"));
        ServerRepository.serverListThird.add(ServerListTest.server("10.0.0.3", "C"));
        ServerRepository.selectedHolder = new SelectedHolder(12, current);
        // Makes current the saved profile, so the two buttons show the other two hosts; a Set is
        // compared because their order is not fixed.
        VpnPrepareContract.saveSelectedProfile();
        ExitActivity activity = open(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ip_name_btn_layout).getVisibility());
        assertEquals(Set.of("10.0.0.2", "10.0.0.3"), Set.of(text(activity, R.id.ip_one_name), text(activity, R.id.ip_two_name)));

        // Only one other server remains, too few for the pair, so refreshServerButtons hides the
        // whole button row.
        ServerRepository.serverListThird.remove(2);
        activity.refreshServerButtons();
        assertEquals(View.GONE, activity.findViewById(R.id.ip_name_btn_layout).getVisibility());
    }

    @After
    public void restoreFlags() {
        // The chained assignment resets both flags to false after every test.
        FeatureFlags.disconnectEnabled = FeatureFlags.enabled = false;
    }

    @Test
    public void theDisconnectTaskShowsItsDialogOnlyBehindItsFlags() {
        ServerRepository.serviceState = ConnectionState.Stopped;
        FeatureFlags.enabled = true;
        FeatureFlags.disconnectEnabled = false;
        // The general flag is on but disconnectEnabled is off, so after exitDelayMs has passed on
        // the looper and in real time no dialog exists.
        open("geocp_dscon");
        EnterActivityTest.pass(FeatureFlags.exitDelayMs);
        assertNull(ShadowDialog.getLatestDialog());

        FeatureFlags.disconnectEnabled = true;
        open("geocp_dscon");
        EnterActivityTest.pass(FeatureFlags.exitDelayMs);
        // With both flags on, the same event shows a YiWinDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof YiWinDialog);
    }
}
