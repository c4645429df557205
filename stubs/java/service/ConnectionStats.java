// Stand-in for the VPN core's traffic stats of a session (bytes per second).
package service;

public final class ConnectionStats {
    public long uploadRate;
    public long downloadRate;
}
