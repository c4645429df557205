/*
 * Runs the harness with no steps and checks its whole output: the splash screen, one ad line, then
 * MainActivity with its label first and the disconnected status.
 */
package com.garnelix.stable.way;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theSplashGivesWayThroughItsAdToTheMainScreenWithItsLabelAndStatus() throws Exception {
        StartHarness harness = new StartHarness();
        harness.run("");
        List<String> lines = harness.lines;
        assertTrue(lines.toString(), lines.get(0).startsWith("SCREEN EnterActivity"));
        assertTrue(lines.toString(), lines.get(1).startsWith("AD "));
        assertTrue(lines.toString(), lines.get(2).startsWith("SCREEN MainActivity [Free Servers,"));
        assertTrue(lines.toString(), lines.get(2).contains("Disconnected"));
        // Exactly three lines: any further screen, dialog or config file line fails the test.
        assertEquals(3, lines.size());
    }
}
