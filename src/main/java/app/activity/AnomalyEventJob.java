/*
 * Coroutine body that builds one "anomaly" event with no extra JSON fields through
 * DeviceInfo.buildInfo and passes it to inList. invoke follows the usual SuspendLambda pattern: it
 * binds a new instance to the given continuation and runs the body once.
 */
package app.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.layout.DeviceInfo;

/**
 * Coroutine body that records one "anomaly" entry through DeviceInfo. It runs straight through
 * with no suspension point.
 */
public final class AnomalyEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * SuspendLambda stores this arity; create always passes 2, matching Function2.
     */
    public AnomalyEventJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is ignored, since the body takes no arguments. Each call builds a
        // fresh instance.
        return new AnomalyEventJob(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AnomalyEventJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, so the anomaly entry is recorded only on
        // success.
        ResultKt.throwOnFailure(obj);
        DeviceInfo.buildInfo("anomaly", null).inList();
        return Unit.INSTANCE;
    }
}
