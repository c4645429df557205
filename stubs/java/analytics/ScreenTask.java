// Stand-in for the measurement SDK's screen task: records the current screen after a resume (kind 1
// for a newly tracked activity, kind 0 when screen tracking is off).
package analytics;

public final class ScreenTask implements Runnable {
    private final ScreenTracker tracker;
    private final int kind;

    public ScreenTask(ScreenTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        ScreenInfo screen = tracker.currentScreen;
        tracker.service.events.add("screen_" + kind + " " + (screen == null ? null : screen.name));
    }
}
