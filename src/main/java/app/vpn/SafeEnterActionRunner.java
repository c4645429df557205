/*
 * Runs EnterActivity's enterAction like EnterActionRunner does, but expects the action to produce
 * a String. The local keeps either that String or a failure value, and no exception from the
 * action or the cast leaves the method.
 */
package app.vpn;

import com.garnelix.stable.way.EnterActivity;

import kotlin.ResultKt;

public final class SafeEnterActionRunner {
    public final EnterActivity activity;

    public SafeEnterActionRunner(EnterActivity activity) {
        this.activity = activity;
    }

    /**
     * result holds either enterAction's String or ResultKt.createFailure's value for the failure. A non-String
     * result also fails the cast and takes the catch path.
     */
    public final void runEnterActionSafely() {
        EnterActivity activity = this.activity;

        Object result;
        try {
            result = (String) activity.enterAction.invoke();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
    }
}
