// Stand-in for the analytics SDK's session start call, made at app start and after each config
// refresh; it counts the calls.
package tracking;

public final class SessionTracker {
    public static volatile int started;

    private SessionTracker() {
    }

    public static void init() {
        started++;
    }
}
