/*
 * Writes straight into the shared static DeviceInfo.network, so the newest callback wins, and a
 * null attribution leaves the previous value in place.
 */
package app.attribution;

import app.layout.DeviceInfo;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Keeps the network the attribution SDK reports, so later events carry it.
 */
public final class AttributionListener implements OnAttributionChangedListener {
    public final int kind;

    public AttributionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution attribution) {
        if (attribution != null) {
            DeviceInfo.network = attribution.network;
        }
    }
}
