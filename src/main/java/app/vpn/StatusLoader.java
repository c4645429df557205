package app.vpn;

import com.garnelix.stable.way.EnterActivity;

public final class StatusLoader {
    public final EnterActivity activity;

    public StatusLoader(EnterActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls statusProvider.b() and discards the result; any Throwable goes to T2.h_2.g.
     */
    public final void loadStatus() {
        int defaultFlag = EnterActivity.DEFAULT_FLAG;
        EnterActivity activity = this.activity;
        try {
            activity.statusProvider.b();
        } catch (Throwable th) {
            T2.h_2.g(th);
        }
    }
}
