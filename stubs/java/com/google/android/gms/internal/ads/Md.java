// Stand-in for the ad SDK's ad request info: the extras bundle a, the package info E and the
// list D.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public final class Md {
    public final Bundle a;
    public final PackageInfo E;
    public final List D;

    public Md(Bundle a, PackageInfo E, List D) {
        this.a = a;
        this.E = E;
        this.D = D;
    }
}
