package app.ads;

import admob.LoadFailure;

import base.FailureResult;

import com.google.android.gms.internal.ads.T6;

import continuation.ResumeHandle;
import continuation.SafeResumeHandle;

import java.io.IOException;

import loading.LoadCallbackBase;

import util.CoroutineUtils;

/**
 * Bridges a native ad load to a continuation. A failure resumes with an IOException carrying the
 * load message, and a success resumes with the ad.
 */
public final class NativeLoadCallback extends LoadCallbackBase {
    public final ResumeHandle continuation;

    public NativeLoadCallback(SafeResumeHandle continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadFailure) {
        FailureResult failure = CoroutineUtils.createFailure(new IOException((String) loadFailure.message));
        this.continuation.resume(failure);
    }

    @Override
    public final void onLoaded(Object obj) {
        T6 t6 = (T6) obj;
        this.continuation.resume(t6);
    }
}
