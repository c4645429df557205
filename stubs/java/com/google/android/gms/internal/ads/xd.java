// Stand-in for the ad SDK's request parcel: the package info c, the value d and the list F.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

import java.util.List;

public final class xd {
    public final PackageInfo c;
    public final String d;
    public final List F;

    public xd(PackageInfo c, String d, List F) {
        this.c = c;
        this.d = d;
        this.F = F;
    }
}
