// Stand-in for the Adjust SDK's instance: it records whether the app is in the foreground, and
// every tracked event and ad revenue, in order. Once started it tells the attribution listener, on
// the main thread, that the install was not attributed ("Organic"), as the SDK does for such an install.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AdjustInstance {
    public boolean resumed;
    /** AdjustEvent and AdjustAdRevenue objects as they were tracked. */
    public final List<Object> tracked = new ArrayList<>();

    public void onCreate(AdjustConfig config) {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Organic";
        // Reports Organic at once, whereas the Adjust SDK reports the attribution its servers
        // send.
        new Handler(Looper.getMainLooper()).post(() -> config.attributionListener.onAttributionChanged(attribution));
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /**
     * Ignored here; the Adjust SDK adds the parameter to every later session and event.
     */
    public void addSessionCallbackParameter(String key, String value) {
    }

    public void trackEvent(AdjustEvent event) {
        tracked.add(event);
    }

    public void trackAdRevenue(AdjustAdRevenue adRevenue) {
        tracked.add(adRevenue);
    }
}
