// Stand-in for an ad SDK factory that provides a value of its module.
package com.google.android.gms.internal.ads;

public final class uu extends DJ {
    public uu(ju module) {
        super(module);
    }
}
