// Stand-in for the remote-config SDK's activation step after a successful fetch.
package app.remoteconfig;

import tasks.SuccessContinuation;
import tasks.Task;

public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    private final V3.i0_2 remoteConfig;

    public ActivateContinuation(V3.i0_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return remoteConfig.activate();
    }
}
