/*
 * Coroutine body that schedules DoingScanFlagJob on the activity's lifecycle scope with
 * launchWhenCreated, so the busy flag is cleared once the activity reaches CREATED. It does no
 * other work; the flag job runs as a separate coroutine in the same scope.
 */
package app.activity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.garnelix.stable.way.funcation.DoingScanActivity;

public final class DoingScanStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DoingScanActivity $activity;

    public DoingScanStartJob(DoingScanActivity doingScanActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingScanActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingScanStartJob(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit as the
        // resumed value.
        return ((DoingScanStartJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DoingScanActivity doingScanActivity = this.$activity;
        // The launch returns at once, so this job finishes without waiting for the flag job to
        // run.
        LifecycleOwnerKt.getLifecycleScope(doingScanActivity).launchWhenCreated(new DoingScanFlagJob(doingScanActivity, null));
        return Unit.INSTANCE;
    }
}
