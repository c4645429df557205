/*
 * Anything that hands out a Task through getTask.
 */
package app.appset;

import tasks.Task;

public interface TaskSource {
    Task getTask();
}
