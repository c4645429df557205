/*
 * One-argument callback that ignores its argument and launches ConfigActivatedJob on
 * CoroutineScopeHolder.scope, then returns at once without waiting for the job.
 */
package app.activity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches ConfigActivatedJob on the shared scope and forwards startMs, so elapsed time is measured
 * from the caller's start.
 */
public final class ConfigActivatedTrigger extends Lambda implements Function1 {
    public final long $startMs;

    public ConfigActivatedTrigger(long startMs) {
        super(1);
        this.$startMs = startMs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The null completion is only a placeholder; launch starts the coroutine through create
        // with its own continuation.
        BuildersKt.launch(CoroutineScopeHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigActivatedJob(this.$startMs, null));
        return Unit.INSTANCE;
    }
}
