/*
 * Result screen that binds its layout by hand. Each required view is looked up in turn, and if any
 * one is missing the screen throws, naming that view. On success it shows an optional title from
 * the intent and the current profile's host and name. It wires the back button and three click
 * targets, may start a coroutine once started, and queues a report event. Pressing back queues a
 * different event and then shows an ad whose callback decides what happens next.
 */
package com.garnelix.stable.way.funcation;

import app.vpn.MainBaseActivity;

import app.ads.GeoAdManager;

import app.flags.FeatureFlags;

import app.layout.DeviceInfo;
import app.layout.ReportState;

import app.activity.ExitCheckBackLambda;
import app.activity.ExitCheckClickListener;
import app.activity.ExitCheckCoroutine;

import app.context.AppContextHolder;


import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ExitCheckBinding;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfilePair;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ExitCheckActivity extends MainBaseActivity {
  public ExitCheckBinding binding;

  public ExitCheckActivity() {
    super();
  }

  /**
   * The event is queued before the ad is requested, so it is recorded even if the ad callback
   * never runs. Default back handling is not called here.
   */
  @Override
  public final void onBackPressed() {
    DeviceInfo.buildInfo("g9j2_v1w5", null).inList();
    GeoAdManager.geoCp.showAd("geocp_aba", this, new ExitCheckBackLambda(this, 0));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is inflated with no parent and attached later through setContentView(root).
    View view = this.getLayoutInflater().inflate(R.layout.activity_exit_check, null, false);
    // missingId always holds the ID being looked up, so the exception at the end names the first
    // view that was not found.
    int missingId = R.id.back_layout;
    AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.back_layout);
    if (backButton != null) {
      missingId = R.id.button_select;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_select);
      if (actionButton != null) {
        missingId = R.id.check_first_card;
        FrameLayout firstCard = (FrameLayout) ViewBindings.findChildViewById(view, R.id.check_first_card);
        if (firstCard != null) {
          // Casting the inflated root here assumes the layout's top view is a ConstraintLayout;
          // any other type throws ClassCastException.
          ConstraintLayout root = (ConstraintLayout) view;
          missingId = R.id.check_second_card;
          FrameLayout secondCard = (FrameLayout) ViewBindings.findChildViewById(view, R.id.check_second_card);
          if (secondCard != null) {
            missingId = R.id.ven_result_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.ven_result_title);
            if (titleText != null) {
              missingId = R.id.result_subtitle;
              TextView ipText = (TextView) ViewBindings.findChildViewById(view, R.id.result_subtitle);
              if (ipText != null) {
                missingId = R.id.result_location;
                TextView locationText = (TextView) ViewBindings.findChildViewById(view, R.id.result_location);
                if (locationText != null) {
                  missingId = R.id.vs_one_layout;
                  LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vs_one_layout);
                  if (contentLayout != null) {
                    // root and rootLayout both hold the same ConstraintLayout.
                    ExitCheckBinding binding = new ExitCheckBinding();
                    binding.root = root;
                    binding.backButton = backButton;
                    binding.actionButton = actionButton;
                    binding.firstCard = firstCard;
                    binding.rootLayout = root;
                    binding.secondCard = secondCard;
                    binding.titleText = titleText;
                    binding.ipText = ipText;
                    binding.locationText = locationText;
                    binding.contentLayout = contentLayout;
                    this.binding = binding;
                    this.setContentView(root);
                    ExitCheckBinding current = this.binding;

                    // eventKey comes from the base class. If the extra is absent, the layout's own
                    // title text stays.
                    String regionName = this.getIntent().getStringExtra(eventKey);
                    if (regionName != null) {
                      ((TextView) current.titleText).setText(regionName);
                    }

                    AppCompatImageButton back = (AppCompatImageButton) current.backButton;
                    this.setClickAction(back, new ExitCheckBackLambda(this, 1));
                    ProfilePair profiles = AppContextHolder.currentProfile();
                    // With no current profile, the IP and location texts keep their layout values.
                    if (profiles != null) {
                      Profile profile = profiles.main;
                      if (profile != null) {
                        ((TextView) current.ipText).setText(profile.host);
                        ((TextView) current.locationText).setText(profile.name);
                      }
                    }

                    ((AppCompatButton) current.actionButton).setOnClickListener(new ExitCheckClickListener(this, 0));
                    ((FrameLayout) current.secondCard).setOnClickListener(new ExitCheckClickListener(this, 1));
                    ((FrameLayout) current.firstCard).setOnClickListener(new ExitCheckClickListener(this, 2));
                    // The coroutine starts only when all three switches are on. It runs while the
                    // activity is at least STARTED and is cancelled on destroy.
                    if (FeatureFlags.exitCheckEnabled && FeatureFlags.enabled && ReportState.isEnabled()) {
                      LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ExitCheckCoroutine(this, null));
                    }

                    // Reached only after all views are bound; a missing view throws before this
                    // event is queued.
                    DeviceInfo.buildInfo("f3i8_t7u9", null).inList();
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null, and getResourceName turns missingId into its full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }
}
