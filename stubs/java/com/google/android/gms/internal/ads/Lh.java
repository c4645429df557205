// Stand-in for an ad SDK factory of a module value; kind picks which one.
package com.google.android.gms.internal.ads;

public final class Lh extends DJ {
    public Lh(int kind, ju module) {
        super(kind, module);
    }
}
