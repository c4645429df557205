/*
 * Tests the bottom dialogs that the result screens show and where their action button leads.
 * shownAfterDelay builds a result screen under the feature flags and Connected state set by the
 * test, lets FeatureFlags.exitDelayMs pass and returns the new dialog. assertOffer then checks the
 * dialog's window, its button's start request and the events queued in DeviceInfo.pending. The
 * flags and state are static, so tearDown puts them back for later tests.
 */
package com.garnelix.stable.way.funcation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import app.activity.ErWinDialog;
import app.activity.LoggingDialog;
import app.activity.SanWinDialog;
import app.activity.YiWinDialog;
import app.flags.FeatureFlags;
import app.layout.DeviceInfo;
import app.vpn.MainBaseActivity;
import app.vpn.ServerRepository;
import com.garnelix.stable.way.EnterActivityTest;
import com.garnelix.stable.way.MainActivity;
import com.garnelix.stable.way.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import state.ConnectionState;

/** The three bottom dialogs and what their button offers. */
@RunWith(RobolectricTestRunner.class)
public class WinDialogsTest {
    static void assertOffer(LoggingDialog dialog, String key, Class<?> next, String event) {
        // Clearing pending events makes events.get(0) the one logged when this dialog shows.
        DeviceInfo.pending.clear();
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // -1 is MATCH_PARENT: the dialog spans the full width.
        assertEquals(-1, dialog.getWindow().getAttributes().width);
        assertFalse(Shadows.shadowOf(dialog).isCancelableOnTouchOutside());

        dialog.findViewById(R.id.windowBackgroundButtonAction).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The button dismisses the dialog and starts the offered screen, with _event null or the
        // given event.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertEquals(event, intent.getStringExtra("_event"));

        List<JsonObject> events = DeviceInfo.pending;
        // The first event carries adduce h6k4_x2y3 and this dialog's key; another one carries
        // j4m6_b9c7 and the same key.
        assertEquals("h6k4_x2y3", events.get(0).get("adduce").getAsString());
        assertEquals(key, events.get(0).get("inlay>kk_woe").getAsString());
        assertTrue(events.stream().anyMatch(e -> e.get("adduce").getAsString().equals("j4m6_b9c7")
                && e.get("inlay>kk_woe").getAsString().equals(key)));
    }

    /** Starts a result screen with its dialog's flags on and returns the dialog it shows after the delay. */
    static LoggingDialog shownAfterDelay(Class<? extends MainBaseActivity> screen) {
        Object before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(screen).setup();
        // No dialog is shown at setup: the latest is still the one from before.
        assertSame(before, ShadowDialog.getLatestDialog());
        EnterActivityTest.pass(FeatureFlags.exitDelayMs);
        return (LoggingDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        FeatureFlags.exitCheckEnabled = false;
        FeatureFlags.exitScanEnabled = false;
        FeatureFlags.enabled = false;
        ServerRepository.serviceState = ConnectionState.Idle;
    }

    @Test
    public void theResultScreensShowTheirDialogAndEachButtonOpensWhatItOffers() {
        FeatureFlags.exitCheckEnabled = true;
        FeatureFlags.exitScanEnabled = true;
        FeatureFlags.enabled = true;
        ServerRepository.serviceState = ConnectionState.Connected;
        LoggingDialog er = shownAfterDelay(ExitCheckActivity.class);
        assertTrue(er instanceof ErWinDialog);
        LoggingDialog san = shownAfterDelay(ExitScanActivity.class);
        assertTrue(san instanceof SanWinDialog);
        // Drops starts queued by the screens so the next started activity is the button's.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        assertOffer(er, "er_win", DoingScanActivity.class, null);
        assertOffer(san, "san_win", DoingCheckActivity.class, null);
        // YiWinDialog is built on the activity of the shown ErWinDialog.
        assertOffer(new YiWinDialog(((ErWinDialog) er).activity), "yi_win", MainActivity.class, "e_ips");
    }
}
