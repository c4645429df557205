// Stand-in for an ad SDK factory that provides a value of its module.
package com.google.android.gms.internal.ads;

public final class qu extends DJ {
    public qu(ju module) {
        super(module);
    }
}
