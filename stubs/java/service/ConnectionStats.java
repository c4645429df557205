// Stand-in for the VPN core's traffic stats of a session (bytes per second and totals).
package service;

public final class ConnectionStats {
    public long uploadRate;
    public long downloadRate;
    public long uploadTotal;
    public long downloadTotal;
}
