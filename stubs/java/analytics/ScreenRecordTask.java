// Stand-in for the measurement SDK's task that records how long a screen was shown, at its pause.
package analytics;

public final class ScreenRecordTask implements Runnable {
    private final ScreenTracker tracker;
    private final ScreenInfo screen;
    private final long time;

    public ScreenRecordTask(ScreenTracker tracker, ScreenInfo screen, long time) {
        this.tracker = tracker;
        this.screen = screen;
        this.time = time;
    }

    @Override
    public void run() {
        tracker.service.events.add("screen_end " + screen.name + " " + time);
    }
}
