// Stand-in for the ad SDK's holder of its shared executor.
package com.google.android.gms.internal.ads;

public final class mf {
    public static final lf a = new lf();
}
