// Stand-in for an ad SDK factory that provides a value of its module.
package com.google.android.gms.internal.ads;

public final class vu extends DJ {
    public vu(ju module) {
        super(module);
    }
}
