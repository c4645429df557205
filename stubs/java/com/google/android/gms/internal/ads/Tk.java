// Stand-in for the ad SDK's holder of shared providers that AdSignalsComponent wires in.
package com.google.android.gms.internal.ads;

public final class Tk {
    public static final DJ m = new DJ("Tk.m");
    public static final DJ n = new DJ("Tk.n");
    public static final DJ o = new DJ("Tk.o");
    public static final DJ p = new DJ("Tk.p");
}
