/*
 * Shows a lightning image that swings sideways without end and, in the same onCreate, starts one
 * background request through the registry's RequestClient. The request uses a RequestParams with
 * enabled false and no tag or settings. It is flagged on the client under the client's lock, then
 * wrapped in a TaskRunnable with two RequestListeners bound to this activity and run on the client
 * worker's executor.
 */
package com.garnelix.stable.way;

import android.animation.ValueAnimator;
import request.RequestParams;

import app.vpn.EnterAction;
import app.vpn.MainBaseActivity;
import vpn.RequestListener;

import task.TaskRunnable;

import work.TaskRunner;

import registry.ComponentRegistry;
import registry.RequestClient;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;


public final class EnterActivity extends MainBaseActivity {
    public final EnterAction enterAction = new EnterAction(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter);
        View lightningImage = findViewById(R.id.lightning_image);
        // 46dp becomes pixels for this screen; at density 2.0 that is 92px and the image swings
        // between -92 and +92.
        float swingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46.0f, getResources().getDisplayMetrics());
        ObjectAnimator swingAnimator = ObjectAnimator.ofFloat(lightningImage, "translationX", -swingPx, swingPx);
        swingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Repeating forever and reversing each pass, the image sweeps back and forth, 600ms per
        // leg.
        swingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        swingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        swingAnimator.setDuration(600L);
        swingAnimator.start();
        RequestParams params = new RequestParams();
        params.enabled = false;
        params.tag = null;
        params.settings = null;
        RequestClient client = (RequestClient) ComponentRegistry.from(this).requestClient.get();
        RequestListener successListener = new RequestListener(this);
        RequestListener failureListener = new RequestListener(this);
        // Mark the request as started before handing it to the worker thread
        synchronized (client.lock) {
            client.requested = true;
        }
        TaskRunner taskRunner = client.worker;
        // This call does nothing except throw NullPointerException when client.worker is null, so
        // a missing worker fails before the task is built.
        taskRunner.getClass();
        TaskRunnable task = new TaskRunnable(taskRunner, this, params, successListener, failureListener, 3);
        taskRunner.executor.execute(task);
    }

    /**
     * Empty override with no super call, so pressing Back neither finishes nor leaves this screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
