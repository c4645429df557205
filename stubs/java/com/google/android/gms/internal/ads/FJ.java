// Stand-in for the ad SDK's set provider: single providers and providers of collections.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class FJ extends DJ {
    public final List collections;

    public FJ(List individual, List collections) {
        super(individual, collections);
        this.collections = collections;
    }
}
