// Stand-in for the VPN core's KeyValuePair: one data store entry (key, value type, value bytes).
package P1;

public final class b_2 {
    public static final int TYPE_LONG = 4;

    public String a;
    public int b;
    public byte[] c;
}
