package layout;

import app.layout.ReportState;

/**
 * Whether "somegeo" ad keys may load and show: the consent flag AppInitializer keeps in
 * ReportState (stored under "geg").
 */
public final class ConsentState {
    private ConsentState() {
    }

    public static boolean isAllowed() {
        return ReportState.consent;
    }
}
