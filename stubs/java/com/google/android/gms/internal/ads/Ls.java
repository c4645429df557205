// Stand-in for the ad SDK's package signal source: the value and package info it reports.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

public final class Ls {
    public final String value;
    public final PackageInfo packageInfo;

    public Ls(Ye holder, lf executor, String value, PackageInfo packageInfo) {
        this.value = value;
        this.packageInfo = packageInfo;
    }
}
