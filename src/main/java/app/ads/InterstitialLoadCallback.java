package app.ads;

import admob.LoadFailure;

import base.FailureResult;

import continuation.ResumeHandle;
import continuation.SafeResumeHandle;

import interstitial.InterstitialAdBase;

import java.io.IOException;

import loading.LoadCallbackBase;

import util.CoroutineUtils;

/**
 * Bridges an interstitial load to a continuation. A failure resumes with an IOException carrying
 * the load message, and a success resumes with the ad itself.
 */
public final class InterstitialLoadCallback extends LoadCallbackBase {
    public final ResumeHandle continuation;

    public InterstitialLoadCallback(SafeResumeHandle continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadFailure) {
        FailureResult failure = CoroutineUtils.createFailure(new IOException((String) loadFailure.message));
        this.continuation.resume(failure);
    }

    @Override
    public final void onLoaded(Object obj) {
        InterstitialAdBase interstitialAd = (InterstitialAdBase) obj;
        this.continuation.resume(interstitialAd);
    }
}
