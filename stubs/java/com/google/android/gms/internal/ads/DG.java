// Stand-in for the ad SDK's holder of shared providers that AdSignalsComponent wires in.
package com.google.android.gms.internal.ads;

public final class DG {
    public static final DJ H = new DJ("DG.H");
    public static final DJ M = new DJ("DG.M");
    public static final DJ N = new DJ("DG.N");
    public static final DJ O = new DJ("DG.O");
    public static final DJ P = new DJ("DG.P");
    public static final DJ Q = new DJ("DG.Q");
    public static final DJ R = new DJ("DG.R");
}
