// Stand-in for the ad SDK's signal component of a kind.
package com.google.android.gms.internal.ads;

public final class k8 {
    public final int kind;

    public k8(int kind) {
        this.kind = kind;
    }
}
