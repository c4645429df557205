package app.activity;

import checks.Checks;
import jobs.CompletableJob;
import jobs.Dispatchers;
import runtime.CoroutineUtils;
import scheduler.DefaultDispatcher;
import scopes.ContextScope;
import scopes.MainDispatcher;

public abstract class CoroutineScopeHolder {
    public static final ContextScope scope;

    static {
        // A supervisor job keeps one failing child from cancelling the others in this scope; work
        // is dispatched on the main dispatcher.
        CompletableJob job = CoroutineUtils.supervisorJob();
        DefaultDispatcher defaultDispatcher = Dispatchers.Default;
        scope = new ContextScope(Checks.combineContext(job, MainDispatcher.dispatcher));
    }
}
