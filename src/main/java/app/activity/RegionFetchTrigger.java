package app.activity;

import core.Unit;
import functions.Function1;
import lambda.Lambda;
import runtime.CoroutineUtils;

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

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        CoroutineUtils.launch(CoroutineScopeHolder.scope, null, new RegionFetchJob(this.$startMs, null), 3);
        return Unit.INSTANCE;
    }
}
