// Stand-in for the Adjust attribution SDK's entry point: every call goes to the default instance,
// which keeps what the app sends instead of sending it to Adjust's servers.
package com.adjust.sdk;

public final class Adjust {
    private static final AdjustInstance defaultInstance = new AdjustInstance();

    private Adjust() {
    }

    public static AdjustInstance getDefaultInstance() {
        return defaultInstance;
    }

    public static void onCreate(AdjustConfig config) {
        defaultInstance.onCreate(config);
    }

    public static void onResume() {
        defaultInstance.onResume();
    }

    public static void onPause() {
        defaultInstance.onPause();
    }

    public static void trackEvent(AdjustEvent event) {
        defaultInstance.trackEvent(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        defaultInstance.trackAdRevenue(adRevenue);
    }
}
