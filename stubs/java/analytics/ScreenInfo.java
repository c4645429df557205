// Stand-in for the measurement SDK's screen record: id, name and the screen it was reached from.
package analytics;

public final class ScreenInfo {
    public final long id;
    public final String name;
    public String referrerName;

    public ScreenInfo(long id, String name, String referrerName) {
        this.id = id;
        this.name = name;
        this.referrerName = referrerName;
    }
}
