// Stand-in for the Play services direct executor: runs each task at once on the calling thread.
package app.executor;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    public static final ImmediateExecutor INSTANCE = new ImmediateExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
