package app.activity;

import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineScope;
import runtime.CoroutineUtils;

import com.garnelix.stable.way.funcation.ExitCheckActivity;

/**
 * Shows an ErWinDialog bound to the activity and returns Unit once show() returns; it does nothing
 * else.
 */
public final class ExitCheckDialogJob extends SuspendLambda implements Function2 {
    public final ExitCheckActivity $activity;

    public ExitCheckDialogJob(ExitCheckActivity exitCheckActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = exitCheckActivity;
    }

    @Override // coroutine.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExitCheckDialogJob(this.$activity, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ExitCheckDialogJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        new ErWinDialog(this.$activity).show();
        return Unit.INSTANCE;
    }
}
