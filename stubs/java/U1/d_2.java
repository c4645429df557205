// Stand-in for the VPN core's DataStore: typed values over the key/value table.
package U1;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class d_2 {
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_STRING = 5;

    /** The key/value DAO (X0.g_2). */
    public final Object a = new X0.g_2();

    /** The string stored under key, or null. */
    public final String d(String key) {
        P1.b_2 pair = ((X0.g_2) a).get(key);
        return pair != null && pair.b == TYPE_STRING ? new String(pair.c, StandardCharsets.UTF_8) : null;
    }

    /** The long stored under key, or null. */
    public final Long getLong(String key) {
        P1.b_2 pair = ((X0.g_2) a).get(key);
        return pair != null && pair.b == P1.b_2.TYPE_LONG ? ByteBuffer.wrap(pair.c).getLong() : null;
    }

    /** The boolean stored under key; false when unset. */
    public final boolean e(String key) {
        P1.b_2 pair = ((X0.g_2) a).get(key);
        return pair != null && pair.b == TYPE_BOOLEAN && pair.c.length > 0 && pair.c[0] != 0;
    }

    /** Change notice for key; this app registers no preference listeners, so nothing is told. */
    public final void a(String key) {
    }
}
