// Stand-in for the VPN core's connection callback, implemented by the screens that bind the
// service through ServiceConnector.
package service;

import connection.StatusEvent;
import state.ConnectionState;

public interface ServiceListener {
    void onStateChanged(ConnectionState state);

    default void onServiceConnected(ServiceApi service) {
    }

    /** The service's state when the connection to it is made. */
    default void onStatusUpdate(StatusEvent event) {
    }

    default void onStatsUpdated(long profileId, ConnectionStats stats) {
    }
}
