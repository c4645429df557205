/*
 * Sets up process-wide hooks when the app starts. One ForegroundCounter is shared with the
 * activity lifecycle dispatcher, and AppInitializer observes the whole process's lifecycle.
 */
package com.garnelix.stable.way.funcation;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.activity.ActivityLifecycleDispatcher;
import app.activity.AppInitializer;

import state.ForegroundCounter;

public class VPNApplication extends Application {
    /**
     * Created with the Application object, so it lasts as long as the process does.
     */
    public final ForegroundCounter foreground = new ForegroundCounter();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(0, foreground));
        // The process lifecycle is already CREATED (set up by the startup provider), so the start
        // work in AppInitializer runs here, once.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppInitializer(this));
    }
}
