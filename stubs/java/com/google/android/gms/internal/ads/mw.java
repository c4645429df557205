// Stand-in for an ad SDK factory that wraps one provider.
package com.google.android.gms.internal.ads;

public final class mw extends DJ {
    public mw(DJ delegate) {
        super(delegate);
    }
}
