// Stand-in for the ad SDK's helpers: the shared provider g, a null check c1 and a sized map I0.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public final class Dv {
    public static final DJ g = new DJ("Dv.g");

    public static void c1(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    // A map that holds the expected number of entries without growing.
    public static LinkedHashMap I0(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1));
    }
}
