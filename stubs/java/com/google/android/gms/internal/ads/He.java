// Stand-in for the ad SDK's obfuscated holder class He, which ExitCheckActivity uses as the view
// binding of its screen: one slot a view, cast by the reader.
package com.google.android.gms.internal.ads;

public final class He {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object D;
    public Object E;
    public Object F;
    public Object G;
    public Object H;
    public Object I;
}
