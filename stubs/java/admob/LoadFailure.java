// Stand-in for the ad SDK's load error: its message.
package admob;

public final class LoadFailure {
    public final String message;

    public LoadFailure(String message) {
        this.message = message;
    }
}
