/*
 * Turns a callback-based ad load into a coroutine step. invokeSuspend wraps itself in a
 * SafeContinuation and hands it to the subclass's startLoad. It then either continues at once if
 * the callback already answered, or suspends until the answer arrives. The outcome is then written
 * back to the shared AdSource: on success the error is cleared and the result is set, and on
 * failure only the error is set.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Load job of a source: it waits for the network's answer for the source's unit id, then stores
 * the ad as the source's result, or the failure as its error. Each kind of source asks the
 * network in its own way (startLoad).
 */
public abstract class AdLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * State machine step: 0 before the load starts, 1 while the network's answer is awaited or has
     * arrived.
     */
    public int label;
    public final AdSource source;

    public AdLoadTask(AdSource source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public abstract Continuation create(Object value, Continuation completion);

    /** Asks the network for the source's ad; the answer resumes the continuation. */
    public abstract void startLoad(SafeContinuation continuation);

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AdLoadTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdSource source = this.source;
        try {
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // intercepted sends the later resume through the coroutine's dispatcher, and
                // SafeContinuation lets the callback resume it only once.
                SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted(this));
                startLoad(continuation);
                // Returns the value at once if startLoad already resumed the continuation;
                // otherwise it returns COROUTINE_SUSPENDED, and this method runs again with label
                // 1 when the answer arrives.
                result = continuation.getOrThrow();
                if (result == suspended) {
                    return suspended;
                }
            } else if (this.label == 1) {
                // a failed load resumes with its IOException, thrown here
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            source.setError(null);
            source.setResult(result);
        } catch (Throwable error) {
            // On failure the previous result stays in place; only the error is replaced.
            source.setError(error);
        }
        return Unit.INSTANCE;
    }
}
