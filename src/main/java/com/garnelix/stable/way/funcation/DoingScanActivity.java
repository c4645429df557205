package com.garnelix.stable.way.funcation;

import app.vpn.MainBaseActivity;

import app.activity.DoingScanCoroutine;
import app.activity.DoingScanLambda;

import model.IPsBinding;

import common.Lazy;

import android.animation.ObjectAnimator;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import lifecycle.CoroutineHelper;

public final class DoingScanActivity extends MainBaseActivity {
  public static final int INITIAL_STATE = 0;
  public IPsBinding binding;

  public final Lazy lazyHelper;
  public final Lazy animatorLazy;

  /**
   * Tag 0 yields the animator started in onCreate; Lazy builds nothing until the first getValue.
   */
  public DoingScanActivity() {
    super();
    DoingScanLambda helperFactory = new DoingScanLambda(this, 1);
    this.lazyHelper = new Lazy(helperFactory);
    DoingScanLambda animatorFactory = new DoingScanLambda(this, 0);
    this.animatorLazy = new Lazy(animatorFactory);
  }

  /**
   * Back presses are ignored, so this screen cannot be left with the back key.
   */
  @Override
  public final void onBackPressed() {
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = IPsBinding.inflate(this.getLayoutInflater());
    this.setContentView((ConstraintLayout) this.binding.root);

    ObjectAnimator animator = (ObjectAnimator) this.animatorLazy.getValue();
    // The factory may produce no animator; the screen still works without the animation.
    if (animator != null) {
      animator.start();
    }

    this.launchWithListener(new DoingScanLambda(this, 2));
    // Started only after the content view and the animation are set up.
    CoroutineHelper.scope(this).launchOnCreate(new DoingScanCoroutine(this, null));
  }
}
