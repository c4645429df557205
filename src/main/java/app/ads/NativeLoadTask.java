/*
 * Native-ad variant of AdLoadTask. startLoad asks AdLoader for the source's unit ids and passes a
 * NativeLoadCallback that holds the continuation, so its answer resumes invokeSuspend.
 */
package app.ads;

import loading.AdLoader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Load job of a NativeSource: the native ad loader answers for the source's unit id.
 */
public final class NativeLoadTask extends AdLoadTask {
    public NativeLoadTask(NativeSource source, Continuation completion) {
        super(source, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NativeLoadTask((NativeSource) this.source, completion);
    }

    @Override
    public final void startLoad(SafeContinuation continuation) {
        AdLoader.load(((NativeSource) this.source).adUnitIds, true, new NativeLoadCallback(continuation));
    }
}
