// Stand-in for the measurement SDK's tasks for an activity's creation (with its saved state) and
// for saving its state: the service answers the save with the activity's screen in a bundle.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Bundle;

import app.activity.ActivityLifecycleDispatcher;

public final class q0_2 implements Runnable {
    private final ActivityLifecycleDispatcher dispatcher;
    private final Bundle savedState;
    private final Activity activity;
    private final T_2 receiver;

    public q0_2(ActivityLifecycleDispatcher dispatcher, Bundle savedState, Activity activity) {
        this(dispatcher, savedState, activity, null);
    }

    public q0_2(ActivityLifecycleDispatcher dispatcher, Activity activity, T_2 receiver) {
        this(dispatcher, null, activity, receiver);
    }

    private q0_2(ActivityLifecycleDispatcher dispatcher, Bundle savedState, Activity activity, T_2 receiver) {
        this.dispatcher = dispatcher;
        this.savedState = savedState;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        h0_2 client = (h0_2) dispatcher.target;
        String name = activity.getClass().getSimpleName();
        if (receiver == null) {
            client.events.add("created " + name + (savedState == null ? "" : " restored"));
            return;
        }
        client.events.add("saved " + name);
        Bundle state = new Bundle();
        state.putString("screen", name);
        receiver.a(state);
    }
}
