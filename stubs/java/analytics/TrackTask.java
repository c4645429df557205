// Stand-in for the measurement SDK's time-tracking task: kind 1 ends the screen exposure at a pause
// while screen tracking is off, kind 0 starts the engagement time at a resume.
package analytics;

public final class TrackTask implements Runnable {
    private final Component owner;
    private final long time;
    private final int kind;

    public TrackTask(Component owner, long time, int kind) {
        this.owner = owner;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.service.events.add((kind == 1 ? "exposure_end " : "engagement_start ") + time);
    }
}
