// Stand-in for an ad SDK factory built from 3 providers; kind picks what it makes.
package com.google.android.gms.internal.ads;

public final class Fe extends DJ {
    public Fe(DJ p1, DJ p2, DJ p3, int kind) {
        super(p1, p2, p3, kind);
    }
}
