package app.activity;

import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineScope;
import runtime.CoroutineUtils;

import com.garnelix.stable.way.funcation.DoingCheckActivity;

/**
 * Clears isBusy on the activity. IpLocationJob posts it through the lifecycle scope once the
 * lookup ends, whether it succeeded or failed.
 */
public final class DoingCheckFlagJob extends SuspendLambda implements Function2 {
    public final DoingCheckActivity $activity;

    public DoingCheckFlagJob(DoingCheckActivity doingCheckActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingCheckActivity;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingCheckFlagJob(this.$activity, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DoingCheckFlagJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        this.$activity.isBusy = false;
        return Unit.INSTANCE;
    }
}
