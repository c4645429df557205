package app.activity;

import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineScope;
import runtime.CoroutineUtils;

import com.garnelix.stable.way.funcation.DoingScanActivity;

/**
 * Clears isBusy on DoingScanActivity. It runs only when DoingScanStartJob posts it through the
 * activity's lifecycle scope.
 */
public final class DoingScanFlagJob extends SuspendLambda implements Function2 {
    public final DoingScanActivity $activity;

    public DoingScanFlagJob(DoingScanActivity doingScanActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingScanActivity;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingScanFlagJob(this.$activity, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DoingScanFlagJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        this.$activity.isBusy = false;
        return Unit.INSTANCE;
    }
}
