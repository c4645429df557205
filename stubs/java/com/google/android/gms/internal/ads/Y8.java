// Stand-in for an ad SDK factory built from 4 providers; kind picks what it makes.
package com.google.android.gms.internal.ads;

public final class Y8 extends DJ {
    public Y8(DJ p1, DJ p2, DJ p3, DJ p4, int kind) {
        super(p1, p2, p3, p4, kind);
    }
}
