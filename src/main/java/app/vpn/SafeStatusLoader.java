package app.vpn;

import com.garnelix.stable.way.EnterActivity;

public final class SafeStatusLoader {
    public final EnterActivity activity;

    public SafeStatusLoader(EnterActivity activity) {
        this.activity = activity;
    }

    /**
     * result holds either the provider's String or T2.h_2.g's value for the failure. A non-String
     * result also fails the cast and takes the catch path.
     */
    public final void loadStatusSafely() {
        int defaultFlag = EnterActivity.DEFAULT_FLAG;
        EnterActivity activity = this.activity;

        Object result;
        try {
            result = (String) activity.statusProvider.b();
        } catch (Throwable th) {
            result = T2.h_2.g(th);
        }
        S4.h_2.a(result);
    }
}
