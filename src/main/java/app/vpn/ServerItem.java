/*
 * Plain mutable holder with no checks. Each String field stays null and port stays 0 until set.
 */
package app.vpn;

/**
 * One server of the remote list: host (the server address), display name, port and password, all
 * of which the profile gets.
 */
public final class ServerItem {
    public String host;
    public String name;
    public int port;
    public String password;
}
