/*
 * Coroutine body that shows a SanWinDialog for an ExitScanActivity. It has no suspension points,
 * so it runs to completion the first time it is resumed.
 */
package app.activity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.garnelix.stable.way.funcation.ExitScanActivity;

public final class ExitScanDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExitScanActivity $activity;

    public ExitScanDialogJob(ExitScanActivity exitScanActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = exitScanActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExitScanDialogJob(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit as the
        // resumed value.
        return ((ExitScanDialogJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A new dialog is built each time the job runs.
        new SanWinDialog(this.$activity).show();
        return Unit.INSTANCE;
    }
}
