/*
 * Bridges a native ad load to a suspended coroutine: a loaded ad resumes it with that ad, and a
 * failure resumes it with an IOException carrying the failure message. A SafeContinuation accepts
 * only one resume, so each instance serves a single load.
 */
package app.ads;

import admob.LoadFailure;

import com.google.android.gms.internal.ads.NativeAdImpl;


import java.io.IOException;

import loading.LoadCallbackBase;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class NativeLoadCallback extends LoadCallbackBase {
    public final Continuation continuation;

    public NativeLoadCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadFailure) {
        // Wrapping the IOException as a Result failure makes the resumed coroutine throw it.
        Object failure = ResultKt.createFailure(new IOException((String) loadFailure.message));
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onLoaded(Object obj) {
        this.continuation.resumeWith((NativeAdImpl) obj);
    }
}
