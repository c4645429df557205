// Stand-in for OkHttp's TaskQueue: c runs a named block on the queue's executor, the thread
// carrying the task's name while it runs.
package A5;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class c_2 {
    public final Executor executor;

    public c_2(Executor executor) {
        this.executor = executor;
    }

    public static void c(c_2 queue, String name, Function0 block) {
        queue.executor.execute(() -> {
            Thread thread = Thread.currentThread();
            String old = thread.getName();
            thread.setName(name);
            try {
                block.invoke();
            } finally {
                thread.setName(old);
            }
        });
    }
}
