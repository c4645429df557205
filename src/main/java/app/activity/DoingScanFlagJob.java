/*
 * Coroutine body that clears the busy flag on a DoingScanActivity. DoingScanStartJob launches it
 * on the activity's lifecycle scope, so it runs once the activity is at least created.
 */
package app.activity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.garnelix.stable.way.funcation.DoingScanActivity;

public final class DoingScanFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DoingScanActivity $activity;

    public DoingScanFlagJob(DoingScanActivity doingScanActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingScanActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingScanFlagJob(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit as the
        // resumed value.
        return ((DoingScanFlagJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, before the activity is touched.
        ResultKt.throwOnFailure(obj);
        this.$activity.isBusy = false;
        return Unit.INSTANCE;
    }
}
