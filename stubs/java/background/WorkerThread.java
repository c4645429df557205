// Stand-in for the VPN core's worker thread of a session; close stops it and waits for it in the
// given scope.
package background;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WorkerThread extends Thread {
    public WorkerThread(Runnable task) {
        super(task, "ServiceWorker");
        setDaemon(true);
    }

    public void close(CoroutineScope scope) {
        interrupt();
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> {
            try {
                join();
            } catch (InterruptedException ignored) {
            }
            return Unit.INSTANCE;
        });
    }
}
