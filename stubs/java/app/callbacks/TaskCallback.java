// Stand-in for the remote-config SDK's step that drops a task's result: the next task holds null.
package app.callbacks;

import tasks.SettableTask;
import tasks.SuccessContinuation;
import tasks.Task;

public final class TaskCallback implements SuccessContinuation<Object, Object> {
    public TaskCallback(int kind) {
    }

    @Override
    public Task<Object> then(Object result) {
        return SettableTask.forResult(null);
    }
}
