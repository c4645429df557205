// Stand-in for OkHttp's TaskQueue: execute runs a named block on the queue's executor, the thread
// carrying the task's name while it runs.
package http2;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class TaskQueue {
    public final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public static void execute(TaskQueue queue, String name, Function0 block) {
        // Unlike OkHttp's queue, blocks are not serialized or dropped after shutdown.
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
