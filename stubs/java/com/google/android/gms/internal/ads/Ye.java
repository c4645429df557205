// Stand-in for the ad SDK's signal holder that a package signal starts with.
package com.google.android.gms.internal.ads;

public final class Ye {
}
