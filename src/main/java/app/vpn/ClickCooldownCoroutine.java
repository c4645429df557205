/*
 * Two-step state machine: the first call starts a COOLDOWN_MS delay and suspends, and the resumed
 * call, now with label 1, falls through to re-enable taps on the activity it holds.
 */
package app.vpn;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Lets the activity take taps again COOLDOWN_MS after a guarded tap cleared canClick.
 */
public final class ClickCooldownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long COOLDOWN_MS = 500L;

    public final MainBaseActivity activity;
    /**
     * 0 before the delay starts, 1 once the delay is pending or done.
     */
    public int label;

    public ClickCooldownCoroutine(MainBaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClickCooldownCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClickCooldownCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(COOLDOWN_MS, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        // Runs only after the delay, whether the delay finished at once or by resumption. If the
        // coroutine is cancelled first, throwOnFailure throws on resume and canClick stays false.
        this.activity.canClick = true;
        return Unit.INSTANCE;
    }
}
