package app.vpn;

/**
 * One server of the remote list: id (the server address), display name, flag (the port number the
 * profile gets) and remark (its password).
 */
public final class ServerItem {
    public String id;
    public String name;
    public int flag;
    public String remark;
}
