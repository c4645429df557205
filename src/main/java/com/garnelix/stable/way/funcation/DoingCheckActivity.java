/*
 * Shows a "Checking" screen with a running animation and ignores the back key. The work is handed
 * to an idle-time task and a lifecycle coroutine. DoingCheckLambda with codes 0, 1 and 2 supplies
 * the animator, the resultIntent value and the idle task.
 */
package com.garnelix.stable.way.funcation;

import app.vpn.MainBaseActivity;

import app.activity.DoingCheckCoroutine;
import app.activity.DoingCheckLambda;

import models.ActivityDoingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.animation.ObjectAnimator;
import android.os.Bundle;


import androidx.lifecycle.LifecycleOwnerKt;

public final  class DoingCheckActivity extends MainBaseActivity {
  public ActivityDoingBinding binding;

  public final Lazy resultIntent;
  /**
   * Created on first getValue in onCreate, and cast there to ObjectAnimator.
   */
  public final Lazy animatorLazy;

  public DoingCheckActivity() {
    super();
    this.resultIntent = LazyKt.lazy(new DoingCheckLambda(this, 1));
    this.animatorLazy = LazyKt.lazy(new DoingCheckLambda(this, 0));
  }

  /**
   * Left empty so the back key cannot leave the screen while the check runs.
   */
  @Override
  public final void onBackPressed() {
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = ActivityDoingBinding.inflate(this.getLayoutInflater());
    this.setContentView(this.binding.root);
    ActivityDoingBinding current = this.binding;

    current.titleView.setText("Checking");
    current.iconView.setImageResource(R.drawable.ic_checking);
    ObjectAnimator animator = (ObjectAnimator) this.animatorLazy.getValue();
    animator.start();

    this.runWhenIdle(new DoingCheckLambda(this, 2));
    // The coroutine is suspended whenever the lifecycle drops below CREATED, and is cancelled on
    // destroy.
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new DoingCheckCoroutine(this, null));
  }
}
