// Stand-in for the runnables Retrofit's ExecutorCallbackCall posts to its callback executor:
// kind 6 delivers a response (or "Canceled" when the call was cancelled), kind 7 a failure.
package tasks;

import app.layout.ViewStateStore;

import http.ExecutorCallbackCall;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

public final class DispatchTask implements Runnable {
    private final ViewStateStore source;
    private final Callback callback;
    private final Object payload;
    private final int kind;

    public DispatchTask(ViewStateStore source, Callback callback, Object payload, int kind) {
        this.source = source;
        this.callback = callback;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        ExecutorCallbackCall call = (ExecutorCallbackCall) source.extra;
        if (kind != 6) {
            callback.onFailure(call, (Throwable) payload);
        } else if (call.delegate.isCanceled()) {
            callback.onFailure(call, new IOException("Canceled"));
        } else {
            callback.onResponse(call, (Response) payload);
        }
    }
}
