// Stand-in for the VPN core's status of the service when a connector binds it.
package connection;

public final class StatusEvent {
    private final int state;

    public StatusEvent(int state) {
        this.state = state;
    }

    /** The state's ordinal in state.ConnectionState. */
    public int getState() {
        return state;
    }
}
