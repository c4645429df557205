package app.activity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches RegionFetchJob on the shared scope and forwards startMs, so elapsed time is measured
 * from the caller's start.
 */
public final class RegionFetchTrigger extends Lambda implements Function1 {
    public final long $startMs;

    public RegionFetchTrigger(long startMs) {
        super(1);
        this.$startMs = startMs;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BuildersKt.launch(CoroutineScopeHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegionFetchJob(this.$startMs, null));
        return Unit.INSTANCE;
    }
}
