/*
 * Implements both TaskRunnable listeners, so one object is registered for both outcomes. Each
 * answer builds a new runner over the same EnterActivity.
 */
package vpn;

import app.vpn.SafeEnterActionRunner;
import app.vpn.EnterActionRunner;
import com.garnelix.stable.way.EnterActivity;

import task.TaskRunnable;

/**
 * Listens to the splash screen's consent request. Either outcome moves the splash on: a success
 * runs enterAction through EnterActionRunner, a failure through SafeEnterActionRunner.
 */
public final class RequestListener implements TaskRunnable.SuccessListener, TaskRunnable.FailureListener {
    public final EnterActivity activity;

    public RequestListener(EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        new EnterActionRunner(this.activity).runEnterAction();
    }

    @Override
    public final void onConsentInfoUpdateFailure(String error) {
        // The error text is not passed on; only the fact of failure picks the safe runner.
        new SafeEnterActionRunner(this.activity).runEnterActionSafely();
    }
}
