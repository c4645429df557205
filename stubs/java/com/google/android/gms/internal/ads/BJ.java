// Stand-in for the ad SDK's map provider: providers by key, in insertion order.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public final class BJ extends DJ {
    public final LinkedHashMap map;

    public BJ(LinkedHashMap map) {
        super(map);
        this.map = map;
    }
}
