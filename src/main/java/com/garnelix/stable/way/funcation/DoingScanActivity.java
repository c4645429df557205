/*
 * Runs the same flow as the check screen with DoingScanLambda and DoingScanCoroutine. The screen
 * shows a running animation, ignores the back key, and starts an idle task and a lifecycle
 * coroutine.
 */
package com.garnelix.stable.way.funcation;

import app.vpn.MainBaseActivity;

import app.activity.DoingScanCoroutine;
import app.activity.DoingScanLambda;

import models.ActivityDoingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.animation.ObjectAnimator;
import android.os.Bundle;


import androidx.lifecycle.LifecycleOwnerKt;

public final class DoingScanActivity extends MainBaseActivity {
  public ActivityDoingBinding binding;

  public final Lazy resultIntent;
  public final Lazy animatorLazy;

  public DoingScanActivity() {
    super();
    this.resultIntent = LazyKt.lazy(new DoingScanLambda(this, 1));
    this.animatorLazy = LazyKt.lazy(new DoingScanLambda(this, 0));
  }

  /**
   * Empty, so the back key does nothing here.
   */
  @Override
  public final void onBackPressed() {
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = ActivityDoingBinding.inflate(this.getLayoutInflater());
    this.setContentView(this.binding.root);

    // Unlike the check screen, no title or icon is set here, so the layout's own values are shown.
    ObjectAnimator animator = (ObjectAnimator) this.animatorLazy.getValue();
    animator.start();

    this.runWhenIdle(new DoingScanLambda(this, 2));
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new DoingScanCoroutine(this, null));
  }
}
