package com.garnelix.stable.way;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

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
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void theConsentAnswerLeadsThroughTheConnectFlowToMainActivity() throws Exception {
        ActivityController<EnterActivity> controller = Robolectric.buildActivity(EnterActivity.class);
        EnterActivity splash = controller.get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        controller.setup();
        Intent main = awaitStart(MainActivity.class, 5000);
        assertNotNull(main);
        assertEquals("e_enter", main.getStringExtra("_event"));
        assertTrue(splash.isFinishing());
    }
}
