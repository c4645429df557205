// Stand-in for the ad SDK's request module: a tells which type c is (0 xd, any other Md); a()
// is its release call, which has nothing to release here.
package com.google.android.gms.internal.ads;

public final class ju {
    public final int a;
    public final Object c;

    public ju(int a, Object c) {
        this.a = a;
        this.c = c;
    }

    public void a() {
    }
}
