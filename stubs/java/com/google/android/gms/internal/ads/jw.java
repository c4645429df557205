// Stand-in for the ad SDK's signal pipeline stages that key the map provider.
package com.google.android.gms.internal.ads;

public enum jw {
    GMS_SIGNALS,
    BUILD_URL,
    HTTP,
    PRE_PROCESS
}
