// Stand-in for an ad SDK factory that provides a value of its module.
package com.google.android.gms.internal.ads;

public final class tu extends DJ {
    public tu(ju module) {
        super(module);
    }
}
