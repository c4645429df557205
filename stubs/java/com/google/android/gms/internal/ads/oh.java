// Stand-in for the ad SDK's parent component: the providers e, h, q and N it shares.
package com.google.android.gms.internal.ads;

public final class oh {
    public final DJ e = new DJ("oh.e");
    public final DJ h = new DJ("oh.h");
    public final DJ q = new DJ("oh.q");
    public final DJ N = new DJ("oh.N");
}
