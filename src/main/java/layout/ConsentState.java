/*
 * Has no instances. isAllowed reads the ReportState flag on every call, so a later change to that
 * flag is seen at once.
 */
package layout;

import app.layout.ReportState;

/**
 * Whether "somegeo" ad keys may load and show: whether the network was a VPN on the first start,
 * as AppInitializer keeps it in ReportState (stored under "geg").
 */
public final class ConsentState {
    private ConsentState() {
    }

    public static boolean isAllowed() {
        return ReportState.vpnOnFirstStart;
    }
}
