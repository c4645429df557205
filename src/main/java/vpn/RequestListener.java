package vpn;

import app.vpn.SafeStatusLoader;
import app.vpn.StatusLoader;
import com.garnelix.stable.way.EnterActivity;

import task.TaskRunnable;

/**
 * Listens to the splash screen's consent request. Either outcome moves the splash on: a success
 * runs enterAction through StatusLoader, a failure through SafeStatusLoader.
 */
public final class RequestListener implements TaskRunnable.SuccessListener, TaskRunnable.FailureListener {
    public final EnterActivity activity;

    public RequestListener(EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        new StatusLoader(this.activity).loadStatus();
    }

    @Override
    public final void onConsentInfoUpdateFailure(String error) {
        new SafeStatusLoader(this.activity).loadStatusSafely();
    }
}
