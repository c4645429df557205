/*
 * Gives the subclasses a two-argument suspend lambda that waits, then asks them for a dialog.
 * invoke builds a fresh task through the subclass's create and runs it at once. label records that
 * the wait has begun, so the resumed call skips straight to the dialog.
 */
package app.vpn;

import android.app.Dialog;

import app.flags.FeatureFlags;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * What the delayed dialog tasks of the server list, result and main screens share: after
 * FeatureFlags.exitDelayMs the task's dialog is shown, unless the screen is finishing by then.
 */
public abstract class DelayedDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainBaseActivity activity;
    public int label;

    public DelayedDialogTask(MainBaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public abstract Continuation create(Object obj, Continuation continuation);

    public abstract Dialog createDialog();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedDialogTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // label moves to 1 before the delay starts. When the delay resumes this method, the test
        // fails and the wait is not started a second time.
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(FeatureFlags.exitDelayMs, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        Dialog dialog = createDialog();
        // The finishing check runs after the wait, because the screen may have closed during it.
        // In that case the dialog is built but not shown.
        if (!this.activity.isFinishing()) {
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
