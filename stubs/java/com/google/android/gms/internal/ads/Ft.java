// Stand-in for the ad SDK's list signal source: the items it reports, of a kind.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class Ft {
    public final List items;
    public final int kind;

    public Ft(k8 component, lf executor, List items, int kind) {
        this.items = items;
        this.kind = kind;
    }
}
