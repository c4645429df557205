// Stand-in for the VPN core's status of the service when a connector binds it.
package connection;

public final class StatusEvent {
    private final int state;
    public final String profileName;
    public final String message;

    public StatusEvent(int state, String profileName, String message) {
        this.state = state;
        this.profileName = profileName;
        this.message = message;
    }

    /** The state's ordinal in state.ConnectionState. */
    public int getState() {
        return state;
    }
}
