/*
 * Holds one static coroutine scope on the main dispatcher under a supervisor job, so a failing
 * child does not cancel its siblings.
 */
package app.activity;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class CoroutineScopeHolder {
    public static final ContextScope scope;

    static {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        scope = new ContextScope(job.plus(MainDispatcherLoader.dispatcher));
    }
}
