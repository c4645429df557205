// Stand-in for the measurement SDK's activity-event task: kind 0 resumed, 1 started, 2 stopped,
// 3 paused, 4 destroyed.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

import app.activity.ActivityLifecycleDispatcher;

public final class ActivityEventTask implements Runnable {
    private static final String[] NAMES = {"resumed", "started", "stopped", "paused", "destroyed"};
    private final ActivityLifecycleDispatcher dispatcher;
    private final Activity activity;
    private final int kind;

    public ActivityEventTask(ActivityLifecycleDispatcher dispatcher, Activity activity, int kind) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MeasurementClient client = (MeasurementClient) dispatcher.target;
        String name = activity.getClass().getSimpleName();
        client.events.add(NAMES[kind] + " " + name);
    }
}
