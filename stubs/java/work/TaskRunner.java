// Stand-in for the consent SDK's worker: one background thread for requests and the main thread
// for their listeners.
package work;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunner {
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "consent-worker");
        thread.setDaemon(true);
        return thread;
    });
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
