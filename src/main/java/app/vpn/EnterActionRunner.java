/*
 * Runs EnterActivity's enterAction on demand through a holder that keeps only the activity. No
 * Throwable from the action leaves runEnterAction, so a caller needs no try block.
 */
package app.vpn;

import com.garnelix.stable.way.EnterActivity;

import kotlin.ResultKt;

public final class EnterActionRunner {
    public final EnterActivity activity;

    public EnterActionRunner(EnterActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls enterAction.invoke() and discards the result; any Throwable goes to ResultKt.createFailure.
     */
    public final void runEnterAction() {
        EnterActivity activity = this.activity;
        try {
            activity.enterAction.invoke();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
