// Stand-in for the Play services task continuation: turns a finished task into the next task.
package tasks;

public interface Continuation<T, R> {
    Task<R> then(SettableTask<T> task) throws Exception;
}
