// Stand-in for the ad SDK's signal component of a kind.
package com.google.android.gms.internal.ads;

public final class k8 {
    public k8(int kind) {
    }
}
