package app.vpn;

import static org.junit.Assert.*;

import E5.D_2;
import E5.I_2;
import E5.o_2;
import E5.t_2;
import E5.z_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SettingsApplyActionTest {
    private final List<I_2> heard = new ArrayList<>();
    private final ByteArrayOutputStream sink = new ByteArrayOutputStream();
    private final t_2 connection = new t_2("peer", new z_2(sink), new A5.c_2(Runnable::run), (c, s) -> heard.add(s));
    private final D_2 stream = new D_2();

    private Thread waiter() throws InterruptedException {
        Thread thread = new Thread(() -> {
            synchronized (stream) {
                try {
                    stream.wait();
                } catch (InterruptedException ignored) {
                    // woken by the test's cleanup
                }
            }
        });
        thread.start();
        while (thread.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        return thread;
    }

    private void apply(I_2 settings) {
        new SettingsApplyAction(new o_2(connection), settings).invoke();
    }

    @Test
    public void growthIsAddedToStreamsAndWakesWaiters() throws Exception {
        connection.S = new I_2().c(7, 100).c(4, 8);
        stream.e = 100;
        connection.c.put(1, stream);
        Thread thread = waiter();
        apply(new I_2().c(7, 250));
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertEquals(250, stream.e);
        assertSame(connection.S, heard.get(0));
        assertEquals(250, connection.S.a());
        assertArrayEquals(new byte[]{0, 0, 0, 4, 1, 0, 0, 0, 0}, sink.toByteArray());
    }

    @Test
    public void settingsMergeAndShrinkWakesNoOne() throws Exception {
        connection.S = new I_2().c(7, 100);
        stream.e = 100;
        connection.c.put(1, stream);
        // Merged, not replaced: the window size set before stays, so nothing changes.
        apply(new I_2().c(4, 8));
        assertEquals(100, connection.S.a());
        assertEquals(100, stream.e);
        Thread thread = waiter();
        apply(new I_2().c(7, 40));
        assertEquals(40, stream.e);
        Thread.sleep(100);
        assertEquals(Thread.State.WAITING, thread.getState());
        thread.interrupt();
    }

    @Test
    public void writeFailureGoesToConnection() throws IOException {
        connection.X.close();
        apply(new I_2().c(7, 200));
        assertEquals("closed", connection.failure.getMessage());
        assertEquals(200, connection.S.a());
    }
}
