// Stand-in for the Adjust SDK's start configuration; the stand-in SDK keeps only the attribution
// listener.
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    OnAttributionChangedListener attributionListener;

    /**
     * The app token and environment are ignored here, though the Adjust SDK checks both before it
     * starts.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionListener = listener;
    }

    public void setDelayStart(double delayStart) {
    }
}
