// Stand-in for the VPN core's service state.
package state;

public enum ConnectionState {
    Idle(false, false),
    Connecting(true, false),
    Connected(true, true),
    Stopping(false, false),
    Stopped(false, false);

    /** A stop request is possible in this state (Connecting and Connected). */
    public final boolean canStop;
    /** The tunnel is up (Connected). */
    public final boolean connected;
    /** The tunnel carries traffic (Connected). */
    public final boolean active;

    ConnectionState(boolean canStop, boolean connected) {
        this.canStop = canStop;
        this.connected = connected;
        this.active = connected;
    }
}
