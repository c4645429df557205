// Stand-in for the Play services main-thread executor: posts each task to the main looper.
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskRunners {
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);
}
