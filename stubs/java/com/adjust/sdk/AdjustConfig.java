// Stand-in for the Adjust SDK's start configuration; the stand-in SDK needs none of it.
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
    }

    public void setDelayStart(double delayStart) {
    }
}
