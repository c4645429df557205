// Stand-in for the Adjust SDK's event: its token.
package com.adjust.sdk;

public final class AdjustEvent {
    public final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /**
     * Revenue is dropped here; the Adjust SDK sends it with the event.
     */
    public void setRevenue(double revenue, String currency) {
    }
}
