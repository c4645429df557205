package app.ads;

import admob.LoadFailure;


import interstitial.InterstitialAdBase;

import java.io.IOException;

import loading.LoadCallbackBase;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Bridges an interstitial load to a continuation. A failure resumes with an IOException carrying
 * the load message, and a success resumes with the ad itself.
 */
public final class InterstitialLoadCallback extends LoadCallbackBase {
    public final Continuation continuation;

    public InterstitialLoadCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadFailure) {
        Object failure = ResultKt.createFailure(new IOException((String) loadFailure.message));
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onLoaded(Object obj) {
        InterstitialAdBase interstitialAd = (InterstitialAdBase) obj;
        this.continuation.resumeWith(interstitialAd);
    }
}
