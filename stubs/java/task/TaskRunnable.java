// Stand-in for the consent SDK's consent-information request (kind 3, the only one the app makes).
// With no consent server to ask, a live activity gets "no consent form required" through the
// success listener; a finishing one gets the failure listener. Both are called on the main thread.
package task;

import android.app.Activity;

import request.RequestParams;
import work.TaskRunner;

public final class TaskRunnable implements Runnable {
    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String error);
    }

    private final TaskRunner runner;
    private final Activity activity;
    private final SuccessListener success;
    private final FailureListener failure;

    public TaskRunnable(TaskRunner runner, Activity activity, RequestParams params, SuccessListener success, FailureListener failure, int kind) {
        this.runner = runner;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            runner.mainHandler.post(() -> failure.onConsentInfoUpdateFailure("activity is finishing"));
        } else {
            runner.mainHandler.post(success::onConsentInfoUpdateSuccess);
        }
    }
}
