// Stand-in for an ad SDK factory built from 7 providers; kind picks what it makes.
package com.google.android.gms.internal.ads;

public final class di extends DJ {
    public di(DJ p1, DJ p2, DJ p3, DJ p4, DJ p5, DJ p6, DJ p7, int kind) {
        super(p1, p2, p3, p4, p5, p6, p7, kind);
    }
}
