/*
 * Drives ActivityLifecycleDispatcher's callbacks by hand on activities that Robolectric builds
 * without running their lifecycle, then checks what each kind did. Kind 0 gets a
 * ForegroundCounter, kind 1 a MeasurementClient that records events, and kind 2 a
 * MeasurementService whose screen tracker and event list are read back. Each test builds its own
 * dispatcher and collaborator. The only state beyond them is the application's queue of started
 * activities and the Adjust default instance.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.MeasurementService;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.garnelix.stable.way.EnterActivity;
import com.garnelix.stable.way.MainActivity;
import com.google.android.gms.internal.measurement.MeasurementClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.ForegroundCounter;

/** The three roles of ActivityLifecycleDispatcher: the foreground redirect (0) and measurement (1, 2). */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleDispatcherTest {
    /**
     * get() returns the instance without calling onCreate, so only the dispatcher's calls touch
     * it, and the given intent is what the activity reports as its own.
     */
    private static Activity activity(Intent intent) {
        return Robolectric.buildActivity(Activity.class, intent).get();
    }

    @Test
    public void kind0RedirectsOnlyTheFirstStartFromBackground() {
        ForegroundCounter counter = new ForegroundCounter();
        ActivityLifecycleDispatcher dispatcher = new ActivityLifecycleDispatcher(0, counter);
        Activity main = Robolectric.buildActivity(MainActivity.class).get();

        // With count at 0, this start comes from the background. The dispatcher starts
        // EnterActivity, which is read back from the application's queue of started activities.
        dispatcher.onActivityStarted(main);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EnterActivity.class.getName(), next.getComponent().getClassName());

        // A second started activity is not a start from the background.
        dispatcher.onActivityStarted(main);
        // The queue is now empty, because the count was already 1, so there is no redirect.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        dispatcher.onActivityStopped(main);
        // Two starts and one stop take the count 0 to 1 to 2, then back to 1.
        assertEquals(1, counter.count);

        dispatcher.onActivityResumed(main);
        // Resume and pause also flip the resumed flag of the Adjust default instance.
        assertTrue(Adjust.getDefaultInstance().resumed);
        dispatcher.onActivityPaused(main);
        assertFalse(Adjust.getDefaultInstance().resumed);
    }

    @Test
    public void kind1HandsEachEventToTheMeasurementClient() {
        MeasurementClient client = new MeasurementClient();
        ActivityLifecycleDispatcher dispatcher = new ActivityLifecycleDispatcher(1, client);
        Activity a = activity(new Intent());
        Bundle out = new Bundle();

        // A null saved state, as on a fresh create.
        dispatcher.onActivityCreated(a, null);
        dispatcher.onActivityStarted(a);
        dispatcher.onActivityResumed(a);
        dispatcher.onActivityPaused(a);
        dispatcher.onActivitySaveInstanceState(a, out);
        dispatcher.onActivityStopped(a);
        dispatcher.onActivityDestroyed(a);

        // Each record ends with the activity's class name, stripped here. What remains shows one
        // event per call, in call order, with the save recorded as saved.
        assertEquals("[created, started, resumed, paused, saved, stopped, destroyed]",
            client.events.toString().replace(" Activity", ""));
        // Saving state also writes the activity's simple class name under screen into the out
        // bundle.
        assertEquals("Activity", out.getString("screen"));
    }

    @Test
    public void kind2TracksReferrerScreensSessionsAndSavedState() {
        MeasurementService service = new MeasurementService();
        ActivityLifecycleDispatcher dispatcher = new ActivityLifecycleDispatcher(2, service);
        // A hierarchical data URI, so the referrer comes from its referrer query parameter.
        Activity a = activity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/p?referrer=abc")));
        // mailto makes an opaque URI, whose query parameters cannot be read, so the referrer comes
        // from the referral_url extra instead.
        Intent opaque = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:x@example.com"))
            .putExtra("com.android.vending.referral_url", "https://play.example/?referrer=xyz");
        Activity b = activity(opaque);

        dispatcher.onActivityCreated(a, null);
        dispatcher.onActivityCreated(b, new Bundle());
        // Each event names the referrer and the host it came from. It says fresh for a null saved
        // state and restored for a non-null one.
        assertTrue(service.events.contains("referrer auto abc example.com fresh"));
        assertTrue(service.events.contains("referrer auto xyz play.example restored"));

        dispatcher.onActivityResumed(a);
        // Resume makes a the current activity and logs a screen view whose previous screen is
        // null.
        assertSame(a, service.getScreenTracker().currentActivity);
        assertTrue(service.events.contains("screen_view Activity from null"));
        dispatcher.onActivityPaused(a);
        // Pause clears the current screen.
        assertNull(service.getScreenTracker().currentScreen);

        Bundle out = new Bundle();
        dispatcher.onActivitySaveInstanceState(a, out);
        // The screen is saved as a nested bundle under the service's key, holding its name.
        Bundle saved = out.getBundle("com.google.app_measurement.screen_service");
        assertEquals("Activity", saved.getString("name"));

        dispatcher.onActivityDestroyed(a);
        // Destroy forgets the activity: there is no current activity and no entry for it in
        // screens.
        assertNull(service.getScreenTracker().currentActivity);
        assertFalse(service.getScreenTracker().screens.containsKey(a));
    }
}
