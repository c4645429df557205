// Stand-in for an ad SDK factory built from 5 providers; kind picks what it makes.
package com.google.android.gms.internal.ads;

public final class pi extends DJ {
    public pi(DJ p1, DJ p2, DJ p3, DJ p4, DJ p5, int kind) {
        super(p1, p2, p3, p4, p5, kind);
    }
}
