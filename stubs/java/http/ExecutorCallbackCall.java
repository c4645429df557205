// Stand-in for Retrofit's package-private ExecutorCallbackCall: a call whose callbacks run on
// callbackExecutor. enqueue hands the delegate a forwarding ViewStateStore.
package http;

import app.layout.ViewStateStore;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExecutorCallbackCall<T> implements Call<T> {
    public final Executor callbackExecutor;
    public final Call<T> delegate;

    public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // Unlike Retrofit, which rejects a null callback with a NullPointerException, this stub
        // passes it on unchecked.
        delegate.enqueue(new ViewStateStore(this, 3, callback));
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
