package app.vpn;

import com.garnelix.stable.way.EnterActivity;

import kotlin.ResultKt;

public final class StatusLoader {
    public final EnterActivity activity;

    public StatusLoader(EnterActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls enterAction.invoke() and discards the result; any Throwable goes to ResultKt.createFailure.
     */
    public final void loadStatus() {
        EnterActivity activity = this.activity;
        try {
            activity.enterAction.invoke();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
