package app.activity;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.garnelix.stable.way.funcation.DoingCheckActivity;

/**
 * Leaves DoingCheckActivity using the lazily built intent. It passes false to leaveWithAd,
 * where the scan variant passes true.
 */
public final class DoingCheckResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DoingCheckActivity $activity;

    public DoingCheckResultJob(DoingCheckActivity doingCheckActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingCheckActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingCheckResultJob(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DoingCheckResultJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DoingCheckActivity doingCheckActivity = this.$activity;
        // resultIntent returns the same intent that IpLocationJob puts the region extra on.
        doingCheckActivity.leaveWithAd(false, (Intent) doingCheckActivity.resultIntent.getValue());
        return Unit.INSTANCE;
    }
}
