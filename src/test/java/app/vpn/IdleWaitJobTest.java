/*
 * Checks how MainBaseActivity.runWhenIdle defers a callback until the screen is not busy: a screen
 * that stays busy still gets it once IdleWaitJob.maxWaitMs has passed, and a stopped screen gets
 * it only after it restarts. The wait runs in real time, so runFor alternates idling the main
 * looper with short sleeps. maxWaitMs is a static shared by all tests and is put back to 8000
 * after each one.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The idle wait: runWhenIdle, IdleWaitCoroutine and IdleWaitJob. */
@RunWith(RobolectricTestRunner.class)
public class IdleWaitJobTest {
    /**
     * A concrete subclass so Robolectric can build and drive the base activity.
     */
    public static class Screen extends MainBaseActivity {
    }

    private final AtomicInteger runs = new AtomicInteger();

    @After
    public void restoreBound() {
        IdleWaitJob.maxWaitMs = 8000L;
    }

    private void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop lets work that became due at the very end run.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScreenThatStaysBusyGetsItsCallbackAfterTheBound() throws Exception {
        // With the bound shrunk to 400 ms, nothing has run at 150 ms while the screen is busy; by
        // about 750 ms the bound has passed and the callback ran exactly once.
        IdleWaitJob.maxWaitMs = 400L;
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        long start = System.currentTimeMillis();
        screen.runWhenIdle(() -> {
            runs.incrementAndGet();
            return Unit.INSTANCE;
        });
        runFor(150);
        assertTrue(screen.isBusy);
        assertEquals(0, runs.get());
        runFor(600);
        assertEquals(1, runs.get());
        assertTrue(System.currentTimeMillis() - start >= 400L);
    }

    @Test
    public void aScreenInTheBackgroundRunsTheCallbackOnlyWhenItComesBack() throws Exception {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        screen.runWhenIdle(() -> {
            runs.incrementAndGet();
            return Unit.INSTANCE;
        });
        runFor(50);
        controller.pause().stop();
        // Busy is cleared while the screen is stopped, yet 300 ms later nothing has run: the
        // callback waits for the screen to come back, then runs within 50 ms of restart.
        screen.isBusy = false;
        runFor(300);
        assertEquals(0, runs.get());
        controller.restart();
        runFor(50);
        assertEquals(1, runs.get());
    }
}
