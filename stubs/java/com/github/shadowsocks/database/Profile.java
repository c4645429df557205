// Stand-in for the VPN core's Profile: a row of the profile table.
package com.github.shadowsocks.database;

public final class Profile {
    /** Row id, set by the profile manager when the profile is stored. */
    public long id;
    /** Server host. */
    public String host = "";
    /** Display name. */
    public String name;
    /** Server port. */
    public int remotePort = 8388;
    public String password = "";
    public String method = "chacha20-ietf-poly1305";
    public String route = "all";
    /** Plugin spec "id;options", or null. */
    public String plugin;
    /** Profile id of the UDP fallback, or null. */
    public Long udpFallback;
    public long tx;

    public Profile(int mask) {
    }

    public final void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public final String formattedAddress() {
        return (host.contains(":") ? "[" + host + "]" : host) + ":" + remotePort;
    }
}
