// Stand-in for the remote-config SDK's fetch handler. The server it stands for has no newer values:
// a fetch succeeds and leaves the fetched values as they were. A failure set in failNext (the
// server unreachable) fails the next fetch instead.
package app.configdata;

import android.content.Context;
import android.content.SharedPreferences;

import app.executor.ImmediateExecutor;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import tasks.SettableTask;

public final class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    public static volatile Exception failNext;
    public final Settings settings;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedConfigs = new ConfigCache();
    public final Executor executor = ImmediateExecutor.INSTANCE;

    public FetchHandler(FirebaseRemoteConfig remoteConfig) {
        this.settings = new Settings(remoteConfig);
    }

    /** Answers a fetch of the values cached in cached; the headers go with the request. */
    public SettableTask<ConfigContainer> fetch(SettableTask<ConfigContainer> cached, long minimumIntervalSeconds, Map<String, String> headers) {
        Exception failure = failNext;
        failNext = null;
        if (failure != null) {
            return SettableTask.forException(failure);
        }
        return SettableTask.forResult(cached.getResult());
    }

    public static final class Settings {
        private final FirebaseRemoteConfig remoteConfig;

        Settings(FirebaseRemoteConfig remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public SharedPreferences getPrefs() {
            return remoteConfig.getContext().getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
        }
    }
}
