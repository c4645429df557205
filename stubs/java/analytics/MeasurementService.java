// Stand-in for the measurement SDK's service object behind the activity callbacks: its log, the
// screen and session trackers, and a scheduler that runs each posted task at once. Everything the
// trackers and tasks record is appended to events, in order.
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementService extends AppMeasurement {
    public final List<String> events = new ArrayList<>();
    public final time.Clock clock = new time.Clock();
    public boolean screenTrackingEnabled = true;
    private final Log log = new Log();
    private final Scheduler scheduler = new Scheduler();
    private final ScreenTracker screenTracker = new ScreenTracker(this);
    private final SessionTracker sessionTracker = new SessionTracker(this);
    private final SessionStore sessionStore = new SessionStore(this);

    public Log getLog() {
        return log;
    }

    public Object getUtils() {
        return this;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public ScreenTracker getScreenTracker() {
        return screenTracker;
    }

    public SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    @Override
    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public final class Log {
        public final Channel verbose = new Channel("V");
        public final Channel error = new Channel("E");
    }

    public final class Channel {
        private final String level;

        Channel(String level) {
            this.level = level;
        }

        public void log(String message) {
            events.add(level + " " + message);
        }

        public void logValue(Object value, String message) {
            events.add(level + " " + message + ": " + value);
        }
    }

    public static final class Scheduler {
        public void post(Runnable task) {
            task.run();
        }
    }
}
