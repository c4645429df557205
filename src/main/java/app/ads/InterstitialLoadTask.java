/*
 * Interstitial variant of AdLoadTask. create rebuilds the task for the same source, and startLoad
 * gives the source's unit ids to InterstitialAdBase along with a callback that holds the waiting
 * continuation.
 */
package app.ads;

import interstitial.InterstitialAdBase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Load job of an InterstitialSource: the interstitial network answers for the source's unit id.
 */
public final class InterstitialLoadTask extends AdLoadTask {
    public InterstitialLoadTask(InterstitialSource source, Continuation completion) {
        super(source, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InterstitialLoadTask((InterstitialSource) this.source, completion);
    }

    @Override
    public final void startLoad(SafeContinuation continuation) {
        InterstitialAdBase.load(((InterstitialSource) this.source).adUnitIds, new InterstitialLoadCallback(continuation));
    }
}
