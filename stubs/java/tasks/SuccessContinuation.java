// Stand-in for the Play services success continuation: turns a task's result into the next task.
package tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
