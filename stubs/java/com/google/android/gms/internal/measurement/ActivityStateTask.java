// Stand-in for the measurement SDK's tasks for an activity's creation (with its saved state) and
// for saving its state: the service answers the save with the activity's screen in a bundle.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Bundle;

import app.activity.ActivityLifecycleDispatcher;

public final class ActivityStateTask implements Runnable {
    private final ActivityLifecycleDispatcher dispatcher;
    private final Bundle savedState;
    private final Activity activity;
    private final BundleReceiver receiver;

    public ActivityStateTask(ActivityLifecycleDispatcher dispatcher, Bundle savedState, Activity activity) {
        this(dispatcher, savedState, activity, null);
    }

    public ActivityStateTask(ActivityLifecycleDispatcher dispatcher, Activity activity, BundleReceiver receiver) {
        this(dispatcher, null, activity, receiver);
    }

    private ActivityStateTask(ActivityLifecycleDispatcher dispatcher, Bundle savedState, Activity activity, BundleReceiver receiver) {
        this.dispatcher = dispatcher;
        this.savedState = savedState;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        MeasurementClient client = (MeasurementClient) dispatcher.target;
        String name = activity.getClass().getSimpleName();
        if (receiver == null) {
            client.events.add("created " + name + (savedState == null ? "" : " restored"));
            return;
        }
        client.events.add("saved " + name);
        Bundle state = new Bundle();
        state.putString("screen", name);
        receiver.send(state);
    }
}
