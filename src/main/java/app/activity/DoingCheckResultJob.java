package app.activity;

import android.content.Intent;

import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineScope;
import runtime.CoroutineUtils;

import com.garnelix.stable.way.funcation.DoingCheckActivity;

/**
 * Leaves DoingCheckActivity using the lazily built intent. It passes false to exitWithAnimation,
 * where the scan variant passes true.
 */
public final class DoingCheckResultJob extends SuspendLambda implements Function2 {
    public final DoingCheckActivity $activity;

    public DoingCheckResultJob(DoingCheckActivity doingCheckActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingCheckActivity;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingCheckResultJob(this.$activity, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DoingCheckResultJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        DoingCheckActivity doingCheckActivity = this.$activity;
        // lazyHelper returns the same intent that IpLocationJob puts the region extra on.
        doingCheckActivity.exitWithAnimation(false, (Intent) doingCheckActivity.lazyHelper.getValue());
        return Unit.INSTANCE;
    }
}
