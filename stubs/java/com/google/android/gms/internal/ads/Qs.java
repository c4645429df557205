// Stand-in for an ad SDK factory built from 1 provider; kind picks what it makes.
package com.google.android.gms.internal.ads;

public final class Qs extends DJ {
    public Qs(DJ p1, int kind) {
        super(p1, kind);
    }
}
