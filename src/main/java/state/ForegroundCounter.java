/*
 * Two starts and one stop leave count at 1, as the dispatcher test shows.
 */
package state;

/**
 * The number of the app's activities that are started; ActivityLifecycleDispatcher kind 0 keeps it.
 */
public final class ForegroundCounter {
    public int count;
}
