// Stand-in for the VPN core's service callback: state changes and traffic stats.
package service;

public interface StatsCallback {
    void stateChanged(int state, String profileName, String msg);

    void trafficUpdated(long profileId, ConnectionStats stats);
}
