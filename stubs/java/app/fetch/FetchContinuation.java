// Stand-in for the remote-config SDK's fetch step: fetches once the cached values have been read.
package app.fetch;

import app.configdata.ConfigContainer;
import app.configdata.FetchHandler;

import java.util.Map;

import tasks.Continuation;
import tasks.SettableTask;
import tasks.Task;

public final class FetchContinuation implements Continuation<ConfigContainer, ConfigContainer> {
    private final FetchHandler handler;
    private final long minimumIntervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(SettableTask<ConfigContainer> cached) {
        return handler.fetch(cached, minimumIntervalSeconds, headers);
    }
}
