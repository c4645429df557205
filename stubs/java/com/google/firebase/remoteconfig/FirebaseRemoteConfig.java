// Stand-in for the remote-config SDK (its config object): defaults set from the app's
// XML, a fetch answered as a server with no newer values answers, activation, and lookups
// that take the activated value first, then the default.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;

import app.configdata.ConfigCache;
import app.configdata.ConfigContainer;
import app.configdata.FetchHandler;
import app.executor.ImmediateExecutor;

import java.util.concurrent.Executor;

import tasks.SettableTask;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    public final ConfigCache defaultConfigs = new ConfigCache();
    public final ConfigCache activatedConfigs = new ConfigCache();
    public final FetchHandler fetchHandler = new FetchHandler(this);
    public final Executor executor = ImmediateExecutor.INSTANCE;

    /** The app's remote config. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        // This stub makes the instance without a FirebaseApp, whereas the SDK's getInstance takes
        // the default FirebaseApp and throws when none is initialized.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }

    /** The value of key as text; an unset value is empty text. */
    public String getString(String key) {
        String value = getValue(key);
        return value != null ? value : "";
    }

    /** The activated value of key, else its default, else null. */
    public String getValue(String key) {
        // The SDK's getValue returns a FirebaseRemoteConfigValue, while this one returns the plain
        // string, or null when the key is unset.
        for (ConfigContainer container : new ConfigContainer[] {activatedConfigs.current, defaultConfigs.current}) {
            if (container != null && container.values.has(key)) {
                return container.values.optString(key);
            }
        }
        return null;
    }

    /** Makes the last fetched values active; false when they are not newer than the active ones. */
    public SettableTask<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedConfigs.current;
        ConfigContainer active = activatedConfigs.current;
        if (fetched == null || (active != null && active.fetchTime >= fetched.fetchTime)) {
            return SettableTask.forResult(false);
        }
        activatedConfigs.put(fetched);
        return SettableTask.forResult(true);
    }
}
