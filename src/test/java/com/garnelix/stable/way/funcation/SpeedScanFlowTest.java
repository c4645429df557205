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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;

/** The speed scan (issue 7 job 2): DoingScanActivity, then ExitScanActivity's live rates. */
@RunWith(RobolectricTestRunner.class)
public class SpeedScanFlowTest {
    static String text(ExitScanActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs main-looper work until the upload text differs from the given one. */
    static String awaitUpload(ExitScanActivity screen, String before) throws InterruptedException {
        for (int i = 0; i < 300 && text(screen, R.id.ven_result_title).equals(before); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("DBG changed " + System.currentTimeMillis() + " " + text(screen, R.id.ven_result_title)+ " / " + text(screen, R.id.result_subtitle));
        return text(screen, R.id.ven_result_title);
    }

    @Test
    public void theResultScreenShowsRatesThatFollowTheCountedTraffic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IpCheckFlowTest.select("10.0.0.4", "Lima");
        Intent start = new Intent(app, CoreService.class);
        CoreService service = Robolectric.buildService(CoreService.class, start).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class),
                service.onBind(new Intent("com.github.shadowsocks.SERVICE")));
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(1000);
        service.onStartCommand(start, 0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Robolectric.buildActivity(DoingScanActivity.class).setup();
        Intent exit = IpCheckFlowTest.awaitStart(ExitScanActivity.class, 5000);
        assertNotNull(exit);
        ActivityController<ExitScanActivity> controller = Robolectric.buildActivity(ExitScanActivity.class, exit).setup();
        ExitScanActivity scan = controller.get();
        System.out.println("DBG after setup " + System.currentTimeMillis() + " " + text(scan, R.id.ven_result_title));

        ShadowTrafficStats.setTotalTxBytes(1_000_000);
        ShadowTrafficStats.setTotalRxBytes(3_000_000);
        System.out.println("DBG state " + service.getData().state + " proxy " + service.getData().proxy + " tx " + android.net.TrafficStats.getTotalTxBytes());

        String first = awaitUpload(scan, text(scan, R.id.ven_result_title));
        System.out.println("DBG first " + first + " " + (service.getData().proxy == null ? null : service.getData().proxy.trafficMonitor));
        System.out.println("DBG second " + awaitUpload(scan, first));
        assertTrue(first, first.endsWith("/s") && !first.startsWith("0"));
        assertTrue(text(scan, R.id.result_subtitle).endsWith("/s"));
        // No more traffic: the next interval's rate falls to zero.
        assertEquals("0 B/s", awaitUpload(scan, first));

        ServiceConnector connector = (ServiceConnector) scan.helperLazy.getValue();
        controller.pause().stop().destroy();
        assertFalse(connector.bound || connector.registered);
        assertEquals(null, connector.service);
    }

    @Test
    public void aRateThatCannotBeFormattedLeavesItsTextAsItWas() throws Exception {
        ExitScanActivity scan = Robolectric.buildActivity(ExitScanActivity.class).setup().get();
        String upload = text(scan, R.id.ven_result_title);
        String download = text(scan, R.id.result_subtitle);
        // Without stats neither rate can be read, so neither text is written.
        assertEquals(Unit.INSTANCE, new NetworkSpeedUpdateJob(scan, null, null).invokeSuspend(Unit.INSTANCE));
        assertEquals(upload, text(scan, R.id.ven_result_title));
        assertEquals(download, text(scan, R.id.result_subtitle));
        assertNotEquals("", upload);
    }
}
