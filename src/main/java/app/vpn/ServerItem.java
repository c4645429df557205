package app.vpn;

/**
 * One server of the remote list: id (the server address), display name, flag number and remark.
 */
public final class ServerItem {
    public String id;
    public String name;
    public int flag;
    public String remark;
}
