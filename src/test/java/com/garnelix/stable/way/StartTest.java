package com.garnelix.stable.way;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theSplashGivesWayToTheMainScreenWithItsLabelAndStatus() throws Exception {
        StartHarness harness = new StartHarness();
        harness.run("");
        assertTrue(harness.lines.get(0), harness.lines.get(0).startsWith("SCREEN EnterActivity"));
        String main = harness.lines.get(harness.lines.size() - 1);
        assertTrue(main, main.startsWith("SCREEN MainActivity [Free Servers,"));
        assertTrue(main, main.contains("Disconnected"));
        assertEquals(0, harness.lines.stream().filter(l -> l.startsWith("SCREEN Exit")).count());
    }
}
