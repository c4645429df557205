/*
 * Runs forever on its coroutine, alternating a ROUND_MS delay with a call to InfoUploader.send.
 * The first pass only waits, so the first upload happens about five seconds after launch. It ends
 * only when its coroutine is cancelled, which arrives as a failure when the delay resumes.
 */
package app.layout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The upload rounds: every ROUND_MS it sends the queued events (InfoUploader.send); a failed round
 * leaves them for the next.
 */
public final class UploadLoopJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long ROUND_MS = 5000L;
    public int label;

    public UploadLoopJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadLoopJob(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadLoopJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On resume after a cancelled delay this throws and ends the loop; every resumption passes
        // through it, because it sits before the loop.
        ResultKt.throwOnFailure(obj);
        while (true) {
            // label is 0 only on the first entry, which skips sending; every later resumption
            // comes back here with label 1.
            if (this.label == 1) {
                try {
                    InfoUploader.send();
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
            }
            this.label = 1;
            if (DelayKt.delay(ROUND_MS, this) == suspended) {
                return suspended;
            }
        }
    }
}
