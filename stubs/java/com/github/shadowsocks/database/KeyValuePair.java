// Stand-in for the VPN core's KeyValuePair: one data store entry (key, value type, value bytes).
package com.github.shadowsocks.database;

public final class KeyValuePair {
    public static final int TYPE_LONG = 4;

    public String key;
    public int valueType;
    public byte[] value;
}
