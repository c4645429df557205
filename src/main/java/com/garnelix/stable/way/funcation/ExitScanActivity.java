/*
 * Result screen that also binds to a connection service so that traffic figures can update while
 * it is shown. onCreate binds its layout by hand, throwing on the first missing view, and wires
 * the back button and three click targets. It binds the ServiceConnector and asks for updates
 * every 810 ms, then may start a coroutine and queues a report event. Stats callbacks launch a job
 * in the lifecycle scope. onDestroy undoes the connector setup step by step and clears its
 * references.
 */
package com.garnelix.stable.way.funcation;

import app.vpn.MainBaseActivity;
import app.vpn.ServerRepository;

import app.ads.GeoAdManager;

import app.flags.FeatureFlags;

import app.layout.DeviceInfo;
import app.layout.ReportState;

import app.activity.ExitScanBackLambda;
import app.activity.ExitScanClickListener;
import app.activity.ExitScanCoroutine;
import app.activity.ServiceConnectorSupplier;
import app.activity.NetworkSpeedUpdateJob;

import service.ConnectionStats;
import service.ServiceApi;
import service.ServiceConnector;
import service.ServiceListener;
import service.StatsCallback;

import state.ConnectionState;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import binding.PanelBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.NoSuchElementException;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ExitScanActivity extends MainBaseActivity implements ServiceListener {
  public PanelBinding binding;

  public final Lazy connectorLazy;

  public ExitScanActivity() {
    super();
    // One connector per activity, created on first getValue in onCreate and reused in onDestroy.
    this.connectorLazy = LazyKt.lazy(ServiceConnectorSupplier.INSTANCE);
  }

  // Lets other classes run the default back handling of this activity
  public static final void callSuperBackPressed(ExitScanActivity activity) {
    // Needed because superOnBackPressed is private and onBackPressed is overridden to show an ad
    // instead.
    activity.superOnBackPressed();
  }

  /**
   * No reaction to state changes is needed on this screen.
   */
  @Override
  public final void onStateChanged(ConnectionState state) {
  }

  @Override
  public final void onServiceConnected(ServiceApi service) {
  }

  @Override
  public final void onBackPressed() {
    // Queues the event, then shows the ad. Leaving the screen is left to the ad callback, which
    // may use callSuperBackPressed.
    DeviceInfo.buildInfo("c3f9_m2n6", null).inList();
    GeoAdManager.geoCp.showAd("geocp_aba", this, new ExitScanBackLambda(this, 0));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = this.getLayoutInflater().inflate(R.layout.activity_exit_scan, null, false);
    int missingId = R.id.back_layout;
    AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.back_layout);
    if (backButton != null) {
      missingId = R.id.button_select;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_select);
      if (actionButton != null) {
        missingId = R.id.scan_first_card;
        FrameLayout firstCard = (FrameLayout) ViewBindings.findChildViewById(view, R.id.scan_first_card);
        if (firstCard != null) {
          missingId = R.id.scan_second_card;
          FrameLayout secondCard = (FrameLayout) ViewBindings.findChildViewById(view, R.id.scan_second_card);
          if (secondCard != null) {
            missingId = R.id.ven_result_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.ven_result_title);
            if (titleText != null) {
              missingId = R.id.result_subtitle;
              TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.result_subtitle);
              if (subtitleText != null) {
                missingId = R.id.vs_one_layout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vs_one_layout);
                if (contentLayout != null) {
                  ConstraintLayout root = (ConstraintLayout) view;
                  // All seven looked-up views are passed to PanelBinding in lookup order, along
                  // with the integer 1.
                  this.binding = new PanelBinding(root, backButton, actionButton, firstCard, secondCard, titleText, subtitleText, contentLayout, 1);
                  this.setContentView(root);
                  PanelBinding current = this.binding;

                  AppCompatImageButton back = (AppCompatImageButton) current.c;
                  this.setClickAction(back, new ExitScanBackLambda(this, 1));
                  ((AppCompatButton) current.d).setOnClickListener(new ExitScanClickListener(this, 0));
                  ((FrameLayout) current.D).setOnClickListener(new ExitScanClickListener(this, 1));
                  ((FrameLayout) current.E).setOnClickListener(new ExitScanClickListener(this, 2));
                  Lazy lazy = this.connectorLazy;
                  ((ServiceConnector) lazy.getValue()).bind(this, this);
                  ServiceConnector connector = (ServiceConnector) lazy.getValue();
                  StatsCallback callback = connector.callback;
                  try {
                    // Updates are requested at once only if the connector already holds a service.
                    // In all cases the interval is stored at 893.
                    ServiceApi service = connector.service;
                    if (service != null) {
                      service.startUpdates(callback, 810L);
                    }
                  } catch (RemoteException e) {
                  }

                  // Set after the request so the connector keeps 810 ms as its interval.
                  connector.interval = 810L;
                  // The coroutine starts only when all three switches are on and the server
                  // repository reports an active service.
                  if (FeatureFlags.exitScanEnabled && FeatureFlags.enabled && ReportState.isEnabled() && ServerRepository.serviceState.active) {
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ExitScanCoroutine(this, null));
                  }

                  // Reached only after every view was found and the service setup above has run.
                  DeviceInfo.buildInfo("b5e4_k3l7", null).inList();
                  return;
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null, and the message names the ID held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  /**
   * The teardown runs in order: remove the callback, unbind, unlink the death watch, stop updates,
   * then clear references. Each flag is reset whether or not its step ran, so a repeated teardown
   * skips every step.
   */
  @Override
  public final void onDestroy() {
    ServiceConnector connector = (ServiceConnector) this.connectorLazy.getValue();
    ServiceApi service = connector.service;
    StatsCallback callback = connector.callback;
    if (service != null && connector.registered) {
      try {
        // Removal is tried only if a callback was registered, and a failed remote call is ignored
        // so that the teardown continues.
        service.removeCallback(callback);
      } catch (RemoteException e) {
      }
    }

    connector.registered = false;
    if (connector.bound) {
      try {
        // unbindService throws IllegalArgumentException for a connection that is not bound, and
        // that case is ignored here.
        this.unbindService(connector);
      } catch (IllegalArgumentException e) {
      }
    }

    connector.bound = false;
    if (connector.linked) {
      try {
        IBinder binder = connector.binder;
        if (binder != null) {
          // unlinkToDeath throws NoSuchElementException when no death link exists, and that case
          // is ignored.
          binder.unlinkToDeath(connector, 0);
        }
      } catch (NoSuchElementException e) {
      }
    }

    connector.binder = null;
    try {
      ServiceApi currentService = connector.service;
      if (currentService != null) {
        // Runs even after the callback was removed; a failed remote call is ignored.
        currentService.stopUpdates(callback);
      }
    } catch (RemoteException e) {
    }

    connector.service = null;
    connector.listener = null;
    super.onDestroy();
  }

  @Override
  public final void onStatsUpdated(long time, ConnectionStats stats) {
    // The update runs as a job in the lifecycle scope, on the main thread by default, and is
    // cancelled when the activity is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkSpeedUpdateJob(this, stats, null));
  }

  /**
   * Gives the static helper above access to the base class's back handling.
   */
  private void superOnBackPressed() {
    super.onBackPressed();
  }
}
