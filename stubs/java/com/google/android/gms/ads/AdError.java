// Stand-in for the ad SDK's error given when a loaded ad cannot be shown.
package com.google.android.gms.ads;

public final class AdError {
}
