// Stand-in for the Play services task (com.google.android.gms.tasks): a result or a failure set
// once, with continuations and listeners run on the executor they were given when it is set.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class SettableTask<T> extends Task<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception failure;

    public static <T> SettableTask<T> forResult(T result) {
        SettableTask<T> task = new SettableTask<>();
        task.finish(result, null);
        return task;
    }

    public static <T> SettableTask<T> forException(Exception failure) {
        SettableTask<T> task = new SettableTask<>();
        task.finish(null, failure);
        return task;
    }

    /**
     * Gives null while the task is pending or has failed, where the Play services Task throws
     * IllegalStateException or a RuntimeExecutionException wrapping the failure.
     */
    public T getResult() {
        return result;
    }

    public <R> SettableTask<R> continueWithTask(Executor executor, Continuation<T, R> continuation) {
        SettableTask<R> next = new SettableTask<>();
        whenDone(() -> executor.execute(() -> next.follow(() -> continuation.then(this))));
        return next;
    }

    public <R> SettableTask<R> onSuccessTask(Executor executor, SuccessContinuation<? super T, R> continuation) {
        SettableTask<R> next = new SettableTask<>();
        whenDone(() -> {
            if (failure != null) {
                next.finish(null, failure);
            } else {
                executor.execute(() -> next.follow(() -> continuation.then(result)));
            }
        });
        return next;
    }

    public SettableTask<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        whenDone(() -> {
            if (failure == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    public SettableTask<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(() -> {
            if (failure != null) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
        return this;
    }

    private interface Step<R> {
        Task<R> run() throws Exception;
    }

    // Completes this task as the task the step returns completes, or with the step's exception.
    private void follow(Step<T> step) {
        try {
            SettableTask<T> source = (SettableTask<T>) step.run();
            source.whenDone(() -> finish(source.result, source.failure));
        } catch (Exception e) {
            finish(null, e);
        }
    }

    private void finish(T value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            done = true;
            result = value;
            failure = error;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!done) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }
}
