/*
 * Checks the splash screen's path to MainActivity and holds waiting helpers that other test
 * classes reuse. awaitStart polls for a started activity of a given class, and pass moves the main
 * looper's clock forward alongside real time, so both looper tasks and coroutine delays elapse.
 */
package com.garnelix.stable.way;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EnterActivityTest {
    /** Runs main-looper work until the app asks for an activity of the given type. */
    static Intent awaitStart(Class<?> type, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other components are consumed and skipped; null means none arrived
            // before the deadline.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * Lets the given time pass on the main looper's clock and for real: a delay inside a
     * lifecycleScope launchWhen* block runs on the coroutines' timer thread, not on the looper.
     */
    public static void pass(long millis) {
        // The extra 200 ms of real time lets timer-thread work that finishes near the end still
        // post to the looper and run.
        long end = System.currentTimeMillis() + millis + 200;
        for (long waited = 0; System.currentTimeMillis() < end; ) {
            // Steps of at most 10 ms until the looper clock has moved by millis, after which step
            // is 0 and only real time passes; for millis 25 the steps are 10, 10, 5, then 0.
            long step = Math.min(10, millis - waited);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            waited += step;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Test
    public void theConsentAnswerLeadsThroughTheConnectFlowToMainActivity() throws Exception {
        ActivityController<EnterActivity> controller = Robolectric.buildActivity(EnterActivity.class);
        EnterActivity splash = controller.get();
        // Before setup, back is swallowed and the splash does not finish.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        controller.setup();
        // setup starts the flow; the test waits up to 5 s for MainActivity, tagged e_enter, by
        // which time the splash is finishing.
        Intent main = awaitStart(MainActivity.class, 5000);
        assertNotNull(main);
        assertEquals("e_enter", main.getStringExtra("_event"));
        assertTrue(splash.isFinishing());
    }
}
