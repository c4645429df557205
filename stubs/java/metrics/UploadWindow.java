// Stand-in for the transport runtime's time window: from the last metrics upload to now.
package metrics;

public final class UploadWindow {
    public final long startMs;
    public final long endMs;

    public UploadWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
