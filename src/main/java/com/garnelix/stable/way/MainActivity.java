/*
 * Builds the main VPN screen from an inflated drawer layout, wires its click handlers, and binds
 * to the connection service with the activity as listener. Service callbacks write each new
 * connection state to both this.state and ServerRepository.serviceState, and updateUi redraws the
 * switch, status text and frames from it. onNewIntent, also called from onCreate with the launch
 * intent, shows the selected server and acts on an event string extra: it starts the VPN
 * permission request or queues a dialog task gated by feature flags. launchExit either refreshes
 * the UI, once the activity has stopped, or reports and opens ExitActivity through a coroutine.
 */
package com.garnelix.stable.way;

import app.vpn.MainBaseActivity;
import app.vpn.ServerRepository;
import app.vpn.VpnPrepareContract;
import vpn.StateMapping;
import vpn.PanelClickListener;
import vpn.MenuClickListener;
import vpn.ActivityCallback;
import vpn.OpenResultCoroutine;
import vpn.EnterDialogTask;
import vpn.ReturnIpDialogTask;
import vpn.ReturnDisDialogTask;
import vpn.ReturnConnDialogTask;

import app.drawer.AdSignalsComponent;

import app.layout.DeviceInfo;
import app.layout.ReportState;

import app.ads.GeoAdManager;

import service.ServiceListener;
import service.ServiceConnector;
import service.ConnectionStats;
import connection.StatusEvent;

import state.ConnectionState;


import handlers.BindingAction;

import menu.MenuAction;

import callbacks.ResultCallback;

import app.flags.FeatureFlags;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import binding.PanelBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.LifecycleOwnerKt;
import app.vpn.ServerItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Implementing ServiceListener lets onCreate pass this activity to ServiceConnector.bind, so
 * connection state and status changes arrive through the three callbacks near the end of the
 * class.
 */
public final class MainActivity extends MainBaseActivity implements ServiceListener {

    // ── View binding ──────────────────────────────────────────────────
    public AdSignalsComponent binding;
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires. ResultCallback with selector 4
     * receives the outcome of the VpnPrepareContract request that onNewIntent launches.
     */
    public final ActivityResultLauncher vpnLauncher = registerForActivityResult(new VpnPrepareContract(), new ResultCallback(4, this));

    /**
     * Set to true right before vpnLauncher.launch. The next Stopped or Idle state seen by
     * onStateChanged clears it and skips exactly one updateUi call and its report.
     */
    public boolean ignoreNextStop = false; // ignore stop during VPN permission dialog

    /**
     * Written together with ServerRepository.serviceState by onStateChanged and onStatusUpdate, so
     * the two always hold the same value after a callback. updateUi reads only its connected
     * field.
     */
    public ConnectionState state      = ConnectionState.Idle;

    // ── Lazy values ───────────────────────────────────────────────────
    public final Lazy animator = LazyKt.lazy(new ActivityCallback(this,0));
    /**
     * Each Lazy runs its ActivityCallback once, on the first getValue call, and returns the cached
     * result after that. The int passed with the activity selects what the callback builds.
     */
    public final Lazy yiWinDialog  = LazyKt.lazy(new ActivityCallback(this,14));
    public final Lazy sanWinDialog = LazyKt.lazy(new ActivityCallback(this,3));
    public final Lazy erWinDialog  = LazyKt.lazy(new ActivityCallback(this,2));
    /**
     * Like the fields above, this value is built only on first access, not when the activity is
     * constructed.
     */
    public final Lazy serverListIntent  = LazyKt.lazy(new ActivityCallback(this,1));

    // ── Back press ────────────────────────────────────────────────────

    @Override
    public final void onBackPressed() {
        // Moving the task to the back, rather than finishing, keeps this activity and its service
        // binding alive. The true argument lets the task move even when this activity is not at
        // its root.
        moveTaskToBack(true);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the window and lifecycle exist before the layout is
        // inflated and the content view is set.
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. The root is later cast to DrawerLayout, so the
        // layout's top element must be one, or a ClassCastException follows.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId holds the id being looked up, so a missing view can be named below
        int missingId = R.id.activity_main;
        // Every required view is looked up in a fixed order, and each lookup runs only if the one
        // before it succeeded. The first null ends the chain and falls through to the throw at the
        // end of the method.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
        if (linearLayout != null) {
            missingId = R.id.aa;
            View aa = ViewBindings.findChildViewById(root, missingId);
            if (aa != null) {
                missingId = R.id.ab;
                View ab = ViewBindings.findChildViewById(root, missingId);
                if (ab != null) {
                    missingId = R.id.ads_banner_wrap;
                    LinearLayout adsBannerWrap = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                    if (adsBannerWrap != null) {
                        missingId = R.id.al1;
                        FrameLayout al1 = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
                        if (al1 != null) {
                            missingId = R.id.arrow;
                            ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, missingId);
                            if (arrow != null) {
                                missingId = R.id.arrows;
                                ImageView arrows = (ImageView) ViewBindings.findChildViewById(root, missingId);
                                if (arrows != null) {
                                    missingId = R.id.as;
                                    FrameLayout as = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
                                    if (as != null) {
                                        missingId = R.id.ax;
                                        LinearLayout ax = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                        if (ax != null) {
                                            missingId = R.id.ay;
                                            FrameLayout ay = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
                                            if (ay != null) {
                                                missingId = R.id.bg;
                                                AppCompatImageButton bg = (AppCompatImageButton) ViewBindings.findChildViewById(root, missingId);
                                                if (bg != null) {
                                                    missingId = R.id.bs;
                                                    FrameLayout bs = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
                                                    if (bs != null) {
                                                        missingId = R.id.btn;
                                                        View btnView = ViewBindings.findChildViewById(root, missingId);
                                                        if (btnView != null) {
                                                            // The btn view is wrapped in its own PanelBinding.
                                                            // onStart later reaches that binding through the
                                                            // http field to show or hide the server panel.
                                                            PanelBinding btnBinding = PanelBinding.bind(btnView);
                                                            // No lookup is needed for the root. The same
                                                            // DrawerLayout is passed twice to the binding below,
                                                            // once as the root and once as the drawer that
                                                            // openLink closes.
                                                            DrawerLayout cs = (DrawerLayout) root;
                                                            missingId = R.id.et;
                                                            AppCompatImageButton et = (AppCompatImageButton) ViewBindings.findChildViewById(root, missingId);
                                                            if (et != null) {
                                                                missingId = R.id.gl;
                                                                LinearLayout gl = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                                                if (gl != null) {
                                                                    missingId = R.id.hl;
                                                                    LinearLayout hl = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                                                    if (hl != null) {
                                                                        missingId = R.id.interf;
                                                                        ImageView interf = (ImageView) ViewBindings.findChildViewById(root, missingId);
                                                                        if (interf != null) {
                                                                            missingId = R.id.st_text;
                                                                            TextView stText = (TextView) ViewBindings.findChildViewById(root, missingId);
                                                                            if (stText != null) {
                                                                                missingId = R.id.st_text_two;
                                                                                TextView stTextTwo = (TextView) ViewBindings.findChildViewById(root, missingId);
                                                                                if (stTextTwo != null) {
                                                                                    missingId = R.id.state_text;
                                                                                    TextView stateText = (TextView) ViewBindings.findChildViewById(root, missingId);
                                                                                    if (stateText != null) {
                                                                                        missingId = R.id.state_text_1;
                                                                                        TextView stateText1 = (TextView) ViewBindings.findChildViewById(root, missingId);
                                                                                        if (stateText1 != null) {
                                                                                            missingId = R.id.sts;
                                                                                            TextView sts = (TextView) ViewBindings.findChildViewById(root, missingId);
                                                                                            if (sts != null) {
                                                                                                missingId = R.id.switch_btn;
                                                                                                AppCompatImageButton switchBtn = (AppCompatImageButton) ViewBindings.findChildViewById(root, missingId);
                                                                                                if (switchBtn != null) {
                                                                                                    missingId = R.id.ta;
                                                                                                    LinearLayout ta = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                                                                                    if (ta != null) {
                                                                                                        missingId = R.id.tb;
                                                                                                        FrameLayout tb = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
                                                                                                        if (tb != null) {
                                                                                                            missingId = R.id.timer;
                                                                                                            TextView timer = (TextView) ViewBindings.findChildViewById(root, missingId);
                                                                                                            if (timer != null) {
                                                                                                                // Built only after all lookups succeed, so every
                                                                                                                // view reference it holds is non-null.
                                                                                                                this.binding = new AdSignalsComponent(cs, aa, ab, adsBannerWrap, al1, arrow, arrows, as, ax, ay, bg, bs, btnBinding, cs, et, gl, hl, interf, stText, stTextTwo, stateText, stateText1, sts, switchBtn, ta, tb, timer);
                                                                                                                // The binding is assigned before the content view is
                                                                                                                // set and the service is bound, so callbacks that
                                                                                                                // arrive after binding see an initialized field.
                                                                                                                this.setContentView(cs);
                                                                                                                // From here on, onStateChanged, onStatusUpdate and
                                                                                                                // onStatsUpdated may be called on this activity.
                                                                                                                new ServiceConnector().bind(this, this);
                                                                                                                AdSignalsComponent activityBinding = this.binding;
                                                                                                                // The field was assigned a few lines above, so this
                                                                                                                // guard cannot fire here. Like the similar guards
                                                                                                                // below, it raises the Kotlin uninitialized-property
                                                                                                                // error if the field is null.
                                                                                                                if (activityBinding == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                }
                                                                                                                ((FrameLayout) activityBinding.decorator).setOnClickListener(new PanelClickListener(0));
                                                                                                                ((LinearLayout) activityBinding.contentPanel).setOnClickListener(new PanelClickListener(1));
                                                                                                                // Each checkNotNullExpressionValue throws a
                                                                                                                // NullPointerException carrying the given name if
                                                                                                                // the cast field is null. setClickAction then
                                                                                                                // attaches the handler, and the number passed to
                                                                                                                // each callback picks its action.
                                                                                                                AppCompatImageButton left = (AppCompatImageButton) activityBinding.signals;
                                                                                                                Intrinsics.checkNotNullExpressionValue(left, "left");
                                                                                                                // Unlike the others, this handler gets the binding
                                                                                                                // instead of the activity, so it can act on views
                                                                                                                // without going through the activity.
                                                                                                                this.setClickAction(left, new BindingAction(4, activityBinding));
                                                                                                                AppCompatImageButton right = (AppCompatImageButton) activityBinding.buildUrl;
                                                                                                                Intrinsics.checkNotNullExpressionValue(right, "right");
                                                                                                                this.setClickAction(right, new ActivityCallback(this,9));
                                                                                                                TextView menu0 = (TextView) activityBinding.preProcess;
                                                                                                                Intrinsics.checkNotNullExpressionValue(menu0, "menu0");
                                                                                                                this.setClickAction(menu0, new ActivityCallback(this,10));
                                                                                                                TextView menu1 = (TextView) activityBinding.signalMap;
                                                                                                                Intrinsics.checkNotNullExpressionValue(menu1, "menu1");
                                                                                                                this.setClickAction(menu1, new ActivityCallback(this,11));
                                                                                                                TextView menu2 = (TextView) activityBinding.signalsHolder;
                                                                                                                Intrinsics.checkNotNullExpressionValue(menu2, "menu2");
                                                                                                                this.setClickAction(menu2, new ActivityCallback(this,12));
                                                                                                                TextView menu3 = (TextView) activityBinding.pipeline;
                                                                                                                Intrinsics.checkNotNullExpressionValue(menu3, "menu3");
                                                                                                                // MenuAction receives both the activity and the
                                                                                                                // binding, with selector 2.
                                                                                                                this.setClickAction(menu3, new MenuAction(this,2,activityBinding));
                                                                                                                ((FrameLayout) activityBinding.actionFrame).setOnClickListener(new MenuClickListener(this, 0));
                                                                                                                ((FrameLayout) activityBinding.optionFrame).setOnClickListener(new MenuClickListener(this, 1));
                                                                                                                // The remaining four clickable views all get
                                                                                                                // ActivityCallback handlers. Selectors 4, 5, 6 and 8
                                                                                                                // tell them apart.
                                                                                                                LinearLayout list = (LinearLayout) activityBinding.ads;
                                                                                                                Intrinsics.checkNotNullExpressionValue(list, "list");
                                                                                                                this.setClickAction(list, new ActivityCallback(this, 4));
                                                                                                                LinearLayout select = (LinearLayout) activityBinding.select;
                                                                                                                Intrinsics.checkNotNullExpressionValue(select, "select");
                                                                                                                this.setClickAction(select, new ActivityCallback(this, 5));
                                                                                                                LinearLayout auto = (LinearLayout) activityBinding.lazyPrimary;
                                                                                                                Intrinsics.checkNotNullExpressionValue(auto, "auto");
                                                                                                                this.setClickAction(auto, new ActivityCallback(this, 6));
                                                                                                                ImageView button = (ImageView) activityBinding.button;
                                                                                                                Intrinsics.checkNotNullExpressionValue(button, "button");
                                                                                                                this.setClickAction(button, new ActivityCallback(this, 8));
                                                                                                                // The launch intent goes through onNewIntent, so the
                                                                                                                // server label is filled in and any event extra in
                                                                                                                // the intent that started the activity is handled
                                                                                                                // the same way as an intent delivered later.
                                                                                                                Intent intent = this.getIntent();
                                                                                                                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                                                                this.onNewIntent(intent);
                                                                                                                // Returning here is the only way past the throw
                                                                                                                // below, which is reached only when a lookup failed.
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId still holds that id, so only
        // the first missing view is named, for example "Missing required view with ID: " followed
        // by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Runs on every return to the foreground, so the server panel follows whatever connection
     * state the service last reported.
     */
    @Override
    public final void onStart() {
        // The base onStart must run before the lifecycle reaches STARTED, which coroutines queued
        // with launchWhenStarted wait for.
        super.onStart();
        View target;
        // This is the shared state that onStateChanged and onStatusUpdate write. When connected,
        // the server panel is hidden; otherwise it is shown and the server buttons are refreshed.
        if (ServerRepository.serviceState.connected) {
            // Same uninitialized-binding guard as in onCreate. The return only satisfies the
            // compiler, because the guard call throws.
            AdSignalsComponent activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            } else {
                PanelBinding serverPanel = (PanelBinding) activityBinding.http;
                // Both branches resolve to the same view, so the value of kind does not change the
                // outcome.
                switch (serverPanel.kind) {
                    case 1:
                        target = (ConstraintLayout) serverPanel.root;
                        break;
                    default:
                        target = (ConstraintLayout) serverPanel.root;
                        break;
                }
            }
            // Gone, so the panel takes no layout space while connected.
            target.setVisibility(View.GONE);
        } else {
            // Same guard as in the connected branch.
            AdSignalsComponent activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            } else {
                PanelBinding serverPanel = (PanelBinding) activityBinding.http;
                switch (serverPanel.kind) {
                    case 1:
                        target = (ConstraintLayout) serverPanel.root;
                        break;
                    default:
                        target = (ConstraintLayout) serverPanel.root;
                        break;
                }
            }
            // VISIBLE restores the panel's layout space, which the connected branch removes with
            // GONE.
            target.setVisibility(View.VISIBLE);
            // The server buttons are refreshed only while disconnected, because that is when the
            // panel is shown.
            this.refreshServerButtons();
        }
        // A fixed event is reported each time the activity starts, whichever branch ran above.
        ReportState.buildInfo("o6r2_h3i8", null).inList();
    }

    @Override
    public final void onStop() {
        // The base onStop must be called, or the framework throws SuperNotCalledException.
        super.onStop();
        // This sets the flag that launchExit checks. Once it is true, launchExit refreshes the UI
        // instead of reporting and starting OpenResultCoroutine.
        wasStopped = true;
    }

    /**
     * Called by the system for each new intent while the activity exists, and by onCreate with the
     * launch intent. Both paths refresh the server label and dispatch on the event extra.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // A null intent fails right away with an IllegalArgumentException naming the parameter.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Same uninitialized-binding guard as elsewhere.
        AdSignalsComponent binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        // The label shows the name of the selected server. It falls back to the free_servers
        // string when no server is selected or the selected one has no name.
        TextView serverLabel = (TextView) binding.wrapper;
        ServerItem serverInfo = (ServerItem) ServerRepository.selectedHolder.value;
        String serverName = serverInfo != null ? serverInfo.name : null;
        if (serverName == null) {
            serverName = this.getString(R.string.free_servers);
            Intrinsics.checkNotNullExpressionValue(serverName, "getString(...)");
        }
        serverLabel.setText(serverName);
        // The event extra is stored under eventKey, the same key launchExit writes into the
        // ExitActivity intent. An intent without it only updates the label.
        String extra = intent.getStringExtra(this.eventKey);
        if (extra != null) {
            // The ips branch runs unchecked. The dialog branches require FeatureFlags.enabled and
            // DeviceInfo.isEnabled() as well as their own flag; the enter, return-IP and
            // return-connection ones also a connected service, the return-disconnect one not.
            if (Intrinsics.areEqual(extra, this.ipsEvent)) {
                // The flag must be set before launch: the permission flow can produce a Stopped or
                // Idle state, and onStateChanged must see the flag then to skip its UI reset.
                this.ignoreNextStop = true;
                // The contract takes no input, so null is passed. The result goes to the
                // ResultCallback registered with vpnLauncher.
                this.vpnLauncher.launch(null);
                ReportState.buildInfo("p5s4_j2k9", null).inList();
            } else if (Intrinsics.areEqual(extra, this.enterEvent)) {
                if (FeatureFlags.enterEnabled && FeatureFlags.enabled && DeviceInfo.isEnabled() && ServerRepository.serviceState.connected) {
                    // launchWhenStarted holds the task until the lifecycle is at least STARTED and
                    // pauses it below that. When onNewIntent runs from onCreate, the dialog
                    // therefore waits until onStart.
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new EnterDialogTask(this, null));
                } else if (!ServerRepository.serviceState.connected && DeviceInfo.isEnabled()) {
                    // The binding is read again before each view access. Each read goes through
                    // the same uninitialized guard, whose return is never reached because the
                    // guard throws.
                    AdSignalsComponent overlayBinding = this.binding;
                    if (overlayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    // The overlay is made of three views shown together: the two plain views and
                    // the arrow image.
                    View aa = (View) overlayBinding.overlayView;
                    aa.setVisibility(View.VISIBLE);
                    overlayBinding = this.binding;
                    if (overlayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    View ab = (View) overlayBinding.viewHandle;
                    ab.setVisibility(View.VISIBLE);
                    overlayBinding = this.binding;
                    if (overlayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    ImageView arrow = (ImageView) overlayBinding.resolver;
                    arrow.setVisibility(View.VISIBLE);
                    overlayBinding = this.binding;
                    if (overlayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }
                    // viewHandle is read again to attach click handler 13, so tapping that overlay
                    // view triggers the callback's action.
                    ab = (View) overlayBinding.viewHandle;
                    Intrinsics.checkNotNullExpressionValue(ab, "ab");
                    this.setClickAction(ab, new ActivityCallback(this, 13));
                }
            } else if (Intrinsics.areEqual(extra, this.returnIpEvent)) {
                if (FeatureFlags.returnIpEnabled && FeatureFlags.enabled && DeviceInfo.isEnabled() && ServerRepository.serviceState.connected) {
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ReturnIpDialogTask(this, null));
                }
            } else if (Intrinsics.areEqual(extra, this.returnDisEvent)) {
                if (FeatureFlags.returnDisEnabled && FeatureFlags.enabled && DeviceInfo.isEnabled()) {
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ReturnDisDialogTask(this, null));
                }
            } else if (Intrinsics.areEqual(extra, this.returnConnEvent)) {
                if (FeatureFlags.returnConnEnabled && FeatureFlags.enabled && DeviceInfo.isEnabled() && ServerRepository.serviceState.connected) {
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ReturnConnDialogTask(this, null));
                }
            }
        }
    }

    /**
     * Static so callers that hold the activity can start the exit flow. human is passed unchanged
     * as the event extra of the ExitActivity intent and to OpenResultCoroutine.
     */
    public static final void launchExit(MainActivity activity, String human) {
        Intent intent = new Intent(activity, ExitActivity.class);
        intent.putExtra(activity.eventKey, human);
        // Once onStop has run, the flag stays set for the rest of this code, so every later call
        // only refreshes the UI. No report is made and no coroutine starts.
        if (activity.wasStopped) {
            activity.updateUi();
        } else {
            // One of two fixed event codes is picked: the first when human equals disconnectEvent,
            // the second for any other value, including null.
            String event = Intrinsics.areEqual(human, activity.disconnectEvent) ? "w5z7_y1a3" : "r8u3_n2o4";
            ReportState.buildInfo(event, MainBaseActivity.buildStatsJson(activity)).inList();
            // The coroutine receives the prepared intent and runs only while the lifecycle is at
            // least STARTED.
            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new OpenResultCoroutine(human, activity, intent, null));
        }
    }

    // ── ServiceListener ───────────────────────────────────────────────

    @Override
    public void onStateChanged(ConnectionState newState) {
        // A null state fails right away with an IllegalArgumentException.
        Intrinsics.checkNotNullParameter(newState, "state");
        // The activity field and the shared repository field are written together, so onStart and
        // updateUi see the same state.
        this.state = newState;
        ServerRepository.serviceState = newState;
        // Stopped and Idle are handled the same way. If ignoreNextStop is set, the flag is
        // consumed and nothing else happens. Otherwise the UI is reset and a fixed event is
        // reported.
        if (newState == ConnectionState.Stopped || newState == ConnectionState.Idle) {
            // Only one state change is skipped per flag, because the flag is cleared right away. A
            // second Stopped or Idle updates the UI as usual.
            if (this.ignoreNextStop) {
                this.ignoreNextStop = false;
            } else {
                this.updateUi();
                ReportState.buildInfo("v6y2_w9x4", null).inList();
            }
        } else if (newState == ConnectionState.Connected) {
            ReportState.buildInfo("q9t1_l5m7", null).inList();
            this.runWhenIdle(new ActivityCallback(this, 15));
            GeoAdManager.geoCp.loadAds(new ActivityCallback(this, 16));
        }
    }

    @Override
    public void onStatusUpdate(StatusEvent statusEvent) {
        // The service's status is mapped to a ConnectionState through StateMapping.stateMap and
        // stored in both places. Unlike onStateChanged, this path calls updateUi every time and
        // does not look at ignoreNextStop.
        this.state = (ConnectionState) StateMapping.stateMap.get(statusEvent.getState());
        ServerRepository.serviceState = this.state;
        this.updateUi();
    }

    @Override
    public void onStatsUpdated(long elapsed, ConnectionStats stats) {
        // Only the null check on stats runs. Neither the elapsed time nor the stats change any
        // view here.
        Intrinsics.checkNotNullParameter(stats, "stats");
    }

    // ── UI helpers ────────────────────────────────────────────────────

    public final AdSignalsComponent showConnecting(boolean disconnect) {
        // The start time goes into the startTime field that this class inherits, and is set before
        // any view changes.
        startTime = System.currentTimeMillis();
        ((AppCompatImageButton) binding.counter).setImageResource(R.drawable.start);
        ((ImageView) binding.button).setImageResource(R.drawable.wait);
        ((FrameLayout) binding.decorator).setVisibility(View.VISIBLE);
        ((ImageView) binding.builder).setVisibility(View.VISIBLE);
        // The animator is created on first use through its Lazy. The null check lets the callback
        // return no animator, in which case no animation runs.
        ObjectAnimator anim = (ObjectAnimator) animator.getValue();
        if (anim != null) anim.start();
        // When disconnecting, a fixed literal text is shown. Otherwise the text comes from the
        // connecting string resource.
        if (disconnect) {
            ((TextView) binding.finalizer).setText("Disconnecting…");
        } else {
            ((TextView) binding.finalizer).setText(getString(R.string.connecting));
        }
        // The binding is returned so callers can go on using it.
        return binding;
    }

    /**
     * Static so handlers outside the class can call it with the activity. isSite chooses between
     * the fixed site page and the store page built from this app's package name.
     */
    public static final void openLink(MainActivity activity, boolean isSite) {
        // The drawer is taken before the try so the finally block can close it whether or not the
        // start succeeds.
        DrawerLayout drawerLayout = (DrawerLayout) activity.binding.cs;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(isSite
                            ? "https://info.example/view/home/"
                            : "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            // If no app can handle the VIEW intent, startActivity throws
            // ActivityNotFoundException. The catch drops that, and any other exception, without
            // telling the user.
            activity.startActivity(intent);
        } catch (Exception e) { /* ignore */ } finally {
            // Runs on both success and failure, so the drawer always closes after a link tap.
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Puts the screen in its resting state for the current connection state. The connecting
     * overlay from showConnecting is hidden first, then the switch, image, status text and frames
     * are set from this.state.
     */
    public final AdSignalsComponent updateUi() {
        AdSignalsComponent adBinding = this.binding;
        if (adBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((FrameLayout) adBinding.decorator).setVisibility(View.GONE);
        ((ImageView) adBinding.builder).setVisibility(View.GONE);
        // end(), unlike cancel(), jumps the animation to its final values, so the animated view
        // does not stay partway through. The Lazy may be built here if showConnecting never ran.
        ObjectAnimator anim = (ObjectAnimator) this.animator.getValue();
        if (anim != null) {
            anim.end();
        }

        // The state is read once, so both branches below act on one consistent value even if a
        // callback changes this.state later.
        boolean connected = this.state.connected;
        AppCompatImageButton switchBtn = (AppCompatImageButton) adBinding.counter;
        ImageView interf = (ImageView) adBinding.button;
        TextView statusText = (TextView) adBinding.finalizer;
        AppCompatImageButton et = (AppCompatImageButton) adBinding.buildUrl;

        FrameLayout al1 = (FrameLayout) adBinding.actionFrame;
        FrameLayout as = (FrameLayout) adBinding.optionFrame;

        if (connected) {
            switchBtn.setImageResource(R.drawable.stop);
            interf.setImageResource(R.drawable.bk);

            // Only the text before the first comma of the connected string is shown. A resource
            // text such as "A, B" shows as "A", and a text with no comma shows in full; limit 0
            // means no limit on the split.
            statusText.setText(StringsKt.split(getString(R.string.connected), new String[]{","}, false, 0).get(0));

            // When connected, the button and both frames are shown.
            et.setVisibility(View.VISIBLE);
            al1.setVisibility(View.VISIBLE);

            as.setVisibility(View.VISIBLE);
        } else {
            switchBtn.setImageResource(R.drawable.stop_1);
            interf.setImageResource(R.drawable.bk_1);

            statusText.setText(getString(R.string.disconnected));

            // INVISIBLE hides the button but keeps its layout space, so nearby views do not shift.
            // The two frames use GONE and give their space up.
            et.setVisibility(View.INVISIBLE);

            al1.setVisibility(View.GONE);
            as.setVisibility(View.GONE);
        }

        // The same binding is returned on both paths, as in showConnecting.
        return adBinding;
    }


}
