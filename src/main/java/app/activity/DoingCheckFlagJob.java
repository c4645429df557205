/*
 * Coroutine body that clears the busy flag on a DoingCheckActivity. IpLocationJob launches it on
 * the activity's lifecycle scope after the HTTP call, on both the normal and the throwing path, so
 * the flag is released either way.
 */
package app.activity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.garnelix.stable.way.funcation.DoingCheckActivity;

public final class DoingCheckFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DoingCheckActivity $activity;

    public DoingCheckFlagJob(DoingCheckActivity doingCheckActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingCheckActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingCheckFlagJob(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit as the
        // resumed value.
        return ((DoingCheckFlagJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before the activity is touched.
        ResultKt.throwOnFailure(obj);
        this.$activity.isBusy = false;
        return Unit.INSTANCE;
    }
}
