// Stand-in for an ad SDK factory that provides a value of its module.
package com.google.android.gms.internal.ads;

public final class su extends DJ {
    public su(ju module) {
        super(module);
    }
}
