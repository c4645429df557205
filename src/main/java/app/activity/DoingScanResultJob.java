package app.activity;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.garnelix.stable.way.funcation.DoingScanActivity;

/**
 * Leaves DoingScanActivity using the lazily built intent. It passes true to leaveWithAd,
 * where the check variant passes false.
 */
public final class DoingScanResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DoingScanActivity $activity;

    public DoingScanResultJob(DoingScanActivity doingScanActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = doingScanActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoingScanResultJob(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DoingScanResultJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DoingScanActivity doingScanActivity = this.$activity;
        // resultIntent returns one shared intent, so any extras put on it earlier travel with this
        // exit.
        doingScanActivity.leaveWithAd(true, (Intent) doingScanActivity.resultIntent.getValue());
        return Unit.INSTANCE;
    }
}
