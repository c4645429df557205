package app.activity;

import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineScope;
import runtime.CoroutineUtils;

import com.garnelix.stable.way.funcation.ExitScanActivity;

/**
 * Shows a SanWinDialog bound to the activity and returns Unit once show() returns; it does nothing
 * else.
 */
public final class ExitScanDialogJob extends SuspendLambda implements Function2 {
    public final ExitScanActivity $activity;

    public ExitScanDialogJob(ExitScanActivity exitScanActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = exitScanActivity;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExitScanDialogJob(this.$activity, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ExitScanDialogJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        new SanWinDialog(this.$activity).show();
        return Unit.INSTANCE;
    }
}
