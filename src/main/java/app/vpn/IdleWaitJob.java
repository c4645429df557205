package app.vpn;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Waits while the activity is busy, polling every STEP_MS for at most maxWaitMs, then hands the
 * callback to the main thread through ListenerCoroutine, started with the screen: a screen that has
 * gone to the background runs it only when it comes back, a destroyed one never.
 */
public final class IdleWaitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long STEP_MS = 100L;
    /**
     * This is a cap, not an error. Once it is reached the callback runs even if isBusy is still
     * true. With the 100 ms step, 8000 allows at most 80 delays, about 8 seconds.
     */
    public static long maxWaitMs = 8000L;

    public final MainBaseActivity activity;
    public final Function0 callback;
    public long waited;

    public IdleWaitJob(MainBaseActivity activity, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IdleWaitJob(this.activity, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleWaitJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Each resume after a delay comes back here; waited keeps the time spent so far.
        while (this.activity.isBusy && this.waited < maxWaitMs) {
            // waited is raised before each delay, so it counts the wait about to happen. The 80th
            // pass sets it to 8000, and the next loop test ends the loop.
            this.waited += STEP_MS;
            if (DelayKt.delay(STEP_MS, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        MainBaseActivity activity = this.activity;
        // The job runs on the IO dispatcher, but the lifecycle scope belongs to the main thread.
        // launchWhenStarted holds ListenerCoroutine back while the activity is below STARTED.
        activity.runOnUiThread(() -> LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new ListenerCoroutine(this.callback, null)));
        return Unit.INSTANCE;
    }
}
