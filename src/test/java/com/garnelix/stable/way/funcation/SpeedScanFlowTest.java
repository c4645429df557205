/*
 * Tests the speed scan screens, with the device's traffic counters set by the test through
 * ShadowTrafficStats. The first test starts CoreService by hand for a selected server, lets
 * DoingScanActivity hand over to ExitScanActivity, then reads its upload and download texts while
 * the counters grow and after they stop. It ends by checking that destroying the screen releases
 * its service connection. The second test runs NetworkSpeedUpdateJob without stats and checks that
 * both texts stay as they were.
 */
package com.garnelix.stable.way.funcation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.activity.NetworkSpeedUpdateJob;
import background.CoreService;
import com.garnelix.stable.way.R;
import kotlin.Unit;
import service.ServiceConnector;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;

/** The speed scan: DoingScanActivity, then ExitScanActivity's live rates. */
@RunWith(RobolectricTestRunner.class)
public class SpeedScanFlowTest {
    static String text(ExitScanActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Runs main-looper work until the upload text shows a rate that passes the test; while
     * flowing, the device's counters grow at each step.
     */
    static String awaitUpload(ExitScanActivity screen, Predicate<String> test, boolean flowing) throws InterruptedException {
        // At most 499 rounds; in round i the sent counter is 1000 + 20,000 × i and the received
        // one 1000 + 50,000 × i, so round 1 gives 21,000 and 51,000. The last text is returned
        // even if the test never passed.
        for (int i = 1; i < 500 && !test.test(text(screen, R.id.ven_result_title)); i++) {
            if (flowing) {
                ShadowTrafficStats.setTotalTxBytes(1000 + 20_000 * i);
                ShadowTrafficStats.setTotalRxBytes(1000 + 50_000 * i);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return text(screen, R.id.ven_result_title);
    }

    @Test
    public void theResultScreenShowsRatesThatFollowTheCountedTraffic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IpCheckFlowTest.select("10.0.0.4", "Lima");
        Intent start = new Intent(app, CoreService.class);
        CoreService service = Robolectric.buildService(CoreService.class, start).create().get();
        // Registered before onStartCommand so binds by component reach this instance.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class),
                service.onBind(new Intent("com.github.shadowsocks.SERVICE")));
        // The counters start at 1000, the value the round formula gives for i = 0.
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(1000);
        service.onStartCommand(start, 0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Robolectric.buildActivity(DoingScanActivity.class).setup();
        Intent exit = IpCheckFlowTest.awaitStart(ExitScanActivity.class, 5000);
        assertNotNull(exit);
        ActivityController<ExitScanActivity> controller = Robolectric.buildActivity(ExitScanActivity.class, exit).setup();
        ExitScanActivity scan = controller.get();

        // A rate counts as flowing once it ends with /s and does not start with 0.
        String flowing = awaitUpload(scan, t -> t.endsWith("/s") && !t.startsWith("0 "), true);
        assertTrue(flowing, flowing.endsWith("/s") && !flowing.startsWith("0 "));
        String download = text(scan, R.id.result_subtitle);
        assertTrue(download, download.endsWith("/s") && !download.startsWith("0 "));
        // The traffic stops: the next interval's rates fall to zero.
        assertEquals("0 B/s", awaitUpload(scan, "0 B/s"::equals, false));
        assertEquals("0 B/s", text(scan, R.id.result_subtitle));

        // Taken before destroy so its state can still be checked after the screen is torn down.
        ServiceConnector connector = (ServiceConnector) scan.connectorLazy.getValue();
        controller.pause().stop().destroy();
        // After destroy the connector is neither bound nor registered and holds no service.
        assertFalse(connector.bound || connector.registered);
        assertEquals(null, connector.service);
    }

    @Test
    public void aRateThatCannotBeFormattedLeavesItsTextAsItWas() throws Exception {
        // Built without an intent or a running service.
        ExitScanActivity scan = Robolectric.buildActivity(ExitScanActivity.class).setup().get();
        String upload = text(scan, R.id.ven_result_title);
        String download = text(scan, R.id.result_subtitle);
        // Without stats neither rate can be read, so neither text is written.
        assertEquals(Unit.INSTANCE, new NetworkSpeedUpdateJob(scan, null, null).invokeSuspend(Unit.INSTANCE));
        assertEquals(upload, text(scan, R.id.ven_result_title));
        assertEquals(download, text(scan, R.id.result_subtitle));
        // The starting text is not empty, so the equality checks above show that nothing was
        // written.
        assertNotEquals("", upload);
    }
}
