// Stand-in for the remote-config SDK's activation step after a successful fetch.
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import tasks.SuccessContinuation;
import tasks.Task;

public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    private final FirebaseRemoteConfig remoteConfig;

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return remoteConfig.activate();
    }
}
