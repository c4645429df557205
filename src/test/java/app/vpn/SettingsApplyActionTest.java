/*
 * Tests SettingsApplyAction, which merges a peer's settings into an Http2Connection, adjusts its
 * streams' write windows, and acknowledges. The connection writes into an in-memory sink and runs
 * queued tasks inline through TaskQueue(Runnable::run), so each apply has finished before the
 * assertions; its listener records the settings it is given in heard. waiter parks a thread on the
 * stream's monitor, so a test can see whether applying settings wakes threads waiting on a stream.
 */
package app.vpn;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import http2.Http2Connection;
import http2.Http2Stream;
import http2.Http2Writer;
import http2.ReaderRunnable;
import http2.Settings;
import http2.TaskQueue;

import org.junit.Test;

public class SettingsApplyActionTest {
    private final List<Settings> heard = new ArrayList<>();
    private final ByteArrayOutputStream sink = new ByteArrayOutputStream();
    private final Http2Connection connection = new Http2Connection("peer", new Http2Writer(sink), new TaskQueue(Runnable::run),
            (c, s) -> heard.add(s));
    private final Http2Stream stream = new Http2Stream();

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
        // Loops until the thread is really inside wait(); a wake-up sent before that point would
        // be missed and the thread would stay parked.
        while (thread.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        return thread;
    }

    private void apply(Settings settings) {
        new SettingsApplyAction(new ReaderRunnable(connection), settings).invoke();
    }

    @Test
    public void growthIsAddedToStreamsAndWakesWaiters() throws Exception {
        // Going from 100 to 250 adds the growth of 150 to the stream's writeBytesMaximum (100 to
        // 250) and wakes the waiter.
        connection.peerSettings = new Settings().set(7, 100).set(4, 8);
        stream.writeBytesMaximum = 100;
        connection.streams.put(1, stream);
        Thread thread = waiter();
        apply(new Settings().set(7, 250));
        thread.join(2000);
        assertFalse(thread.isAlive());
        assertEquals(250, stream.writeBytesMaximum);
        assertSame(connection.peerSettings, heard.get(0));
        assertEquals(250, connection.peerSettings.getInitialWindowSize());
        // The sink holds only the settings acknowledgement, a 9-byte HTTP/2 frame header: length
        // 0, type 4 (SETTINGS), flag 1 (ACK), stream 0.
        assertArrayEquals(new byte[]{0, 0, 0, 4, 1, 0, 0, 0, 0}, sink.toByteArray());
    }

    @Test
    public void settingsMergeAndShrinkWakesNoOne() throws Exception {
        connection.peerSettings = new Settings().set(7, 100);
        stream.writeBytesMaximum = 100;
        connection.streams.put(1, stream);
        // Merged, not replaced: the window size set before stays, so nothing changes.
        apply(new Settings().set(4, 8));
        assertEquals(100, connection.peerSettings.getInitialWindowSize());
        assertEquals(100, stream.writeBytesMaximum);
        Thread thread = waiter();
        // Shrinking from 100 to 40 lowers writeBytesMaximum by 60 but leaves the waiter parked;
        // interrupt then ends the thread.
        apply(new Settings().set(7, 40));
        assertEquals(40, stream.writeBytesMaximum);
        Thread.sleep(100);
        assertEquals(Thread.State.WAITING, thread.getState());
        thread.interrupt();
    }

    @Test
    public void writeFailureGoesToConnection() throws IOException {
        // With the writer closed the acknowledgement write fails; the error becomes the
        // connection's failure, while the new settings were already merged.
        connection.writer.close();
        apply(new Settings().set(7, 200));
        assertEquals("closed", connection.failure.getMessage());
        assertEquals(200, connection.peerSettings.getInitialWindowSize());
    }
}
