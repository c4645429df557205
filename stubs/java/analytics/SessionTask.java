// Stand-in for the measurement SDK's session task: kind 0 records a pause, kind 1 a resume, at the
// time taken when the activity callback ran.
package analytics;

public final class SessionTask implements Runnable {
    private final SessionTracker tracker;
    private final long time;
    private final int kind;

    public SessionTask(SessionTracker tracker, long time, int kind) {
        this.tracker = tracker;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.service.events.add((kind == 0 ? "session_pause " : "session_resume ") + time);
    }
}
