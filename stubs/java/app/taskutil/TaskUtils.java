// Stand-in for the Play services Tasks helper.
package app.taskutil;

import tasks.SettableTask;

public final class TaskUtils {
    public static <T> SettableTask<T> forResult(T result) {
        return SettableTask.forResult(result);
    }
}
