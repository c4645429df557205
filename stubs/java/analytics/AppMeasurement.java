// Stand-in for the measurement SDK's top object as the screen tracker sees it.
package analytics;

public abstract class AppMeasurement {
    public abstract SessionStore getSessionStore();
}
