// Stand-in for the Play services Task type (TaskSource hands one out); SettableTask is the one that works.
package tasks;

/**
 * Declares no members, unlike the Play services Task, which declares its result and listener
 * methods abstract.
 */
public abstract class Task<TResult> {
}
