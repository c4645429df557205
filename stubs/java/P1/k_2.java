// Stand-in for the VPN core's Profile: a row of the profile table.
package P1;

public final class k_2 {
    /** Row id, set by the profile manager when the profile is stored. */
    public long a;
    /** Server host. */
    public String b = "";
    /** Display name. */
    public String c;
    /** Server port. */
    public int d = 8388;
    public String password = "";
    public String method = "chacha20-ietf-poly1305";
    public String route = "all";
    /** Plugin spec "id;options", or null. */
    public String plugin;
    /** Profile id of the UDP fallback, or null. */
    public Long udpFallback;
    public long tx;

    public k_2(int mask) {
    }

    public final void d(String password) {
        this.password = password == null ? "" : password;
    }

    public final long getId() {
        return a;
    }

    public final String getName() {
        return c;
    }

    public final String formattedAddress() {
        return (b.contains(":") ? "[" + b + "]" : b) + ":" + d;
    }
}
