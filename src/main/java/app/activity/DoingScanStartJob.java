package app.activity;

import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineHelper;
import jobs.CoroutineScope;
import runtime.CoroutineUtils;

import com.garnelix.stable.way.funcation.DoingScanActivity;

/**
 * Does no work of its own. It only posts DoingScanFlagJob to the activity's lifecycle scope, so
 * isBusy is cleared there and not in this coroutine.
 */
public final class DoingScanStartJob extends SuspendLambda implements Function2 {
    public final DoingScanActivity $activity;

    public DoingScanStartJob(DoingScanActivity doingScanActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingScanActivity;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingScanStartJob(this.$activity, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DoingScanStartJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        DoingScanActivity doingScanActivity = this.$activity;
        CoroutineHelper.lifecycleScope(doingScanActivity).e(new DoingScanFlagJob(doingScanActivity, null));
        return Unit.INSTANCE;
    }
}
