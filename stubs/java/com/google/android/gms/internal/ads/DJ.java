// Stand-in for the ad SDK's provider type that its generated factories are: a factory here only
// keeps the providers and values it was built from.
package com.google.android.gms.internal.ads;

public class DJ {
    public final Object[] deps;

    public DJ(Object... deps) {
        this.deps = deps;
    }
}
