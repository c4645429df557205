// Stand-in for the ad SDK's caching provider: b wraps a provider so it is made once.
package com.google.android.gms.internal.ads;

public final class yJ extends DJ {
    private yJ(DJ delegate) {
        super(delegate);
    }

    // A provider that already caches is returned as it is.
    public static DJ b(DJ delegate) {
        return delegate instanceof yJ ? delegate : new yJ(delegate);
    }
}
