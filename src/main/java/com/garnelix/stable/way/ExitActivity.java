/*
 * Shows the result screen after a VPN connect or disconnect. First, onCreate checks whether the
 * launching intent's eventKey extra equals disconnectEvent, and if so broadcasts
 * com.github.shadowsocks.CLOSE to this package before any layout exists. It then binds every view
 * by hand, throws on the first one missing, and wires the back button and three click targets.
 * Finally it fills the texts for the connected or disconnected case and launches a dialog task
 * when the matching feature flags and ReportState allow. Back and onStart hand off to
 * MainBaseActivity helpers.
 */
package com.garnelix.stable.way;

import app.vpn.ExitBackHandler;
import app.vpn.ExitButtonListener;
import app.vpn.MainBaseActivity;
import app.vpn.ServerRepository;
import app.vpn.DisconnectedDialogTask;
import app.vpn.ConnectedDialogTask;

import app.ads.GeoAdManager;

import app.layout.DeviceInfo;
import app.layout.ReportState;

import app.flags.FeatureFlags;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.LifecycleOwnerKt;

import app.context.AppContextHolder;

import android.content.Intent;
import android.os.Bundle;
import binding.ExitBinding;
import binding.PanelBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ExitActivity extends MainBaseActivity {
    public ExitBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Computed before super.onCreate and reused when choosing the texts, so a disconnect
        // request shows the disconnected state even if serviceState.connected is still true.
        boolean disconnectAction = Intrinsics.areEqual(getIntent().getStringExtra(eventKey), disconnectEvent);
        if (disconnectAction) {
            // setPackage limits the broadcast to receivers in this app's own package.
            AppContextHolder.getContext().sendBroadcast(new Intent("com.github.shadowsocks.CLOSE").setPackage(AppContextHolder.getContext().getPackageName()));
        }
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_exit, null, false);
        // missingId tracks the view id being looked up, so a missing view can be reported
        int missingId = R.id.back_layout;
        AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.back_layout);
        if (backButton != null) {
            missingId = R.id.button_select;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.button_select);
            if (actionButton != null) {
                missingId = R.id.img_result;
                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.img_result);
                if (statusIcon != null) {
                    missingId = R.id.img_second;
                    ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.img_second);
                    if (secondIcon != null) {
                        missingId = R.id.text_desc_three;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, R.id.text_desc_three);
                        if (descriptionText != null) {
                            missingId = R.id.three_layout;
                            FrameLayout firstActionLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.three_layout);
                            if (firstActionLayout != null) {
                                missingId = R.id.topbar_s_connect;
                                View header = ViewBindings.findChildViewById(root, R.id.topbar_s_connect);
                                if (header != null) {
                                    // The header is a nested layout, so its children are bound
                                    // through PanelBinding.bind rather than by separate lookups
                                    // here.
                                    PanelBinding headerBinding = PanelBinding.bind(header);
                                    // The root is cast, not looked up, so a root that is not a
                                    // ConstraintLayout throws ClassCastException instead of the
                                    // missing-view error.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    missingId = R.id.two_layout;
                                    FrameLayout secondActionLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.two_layout);
                                    if (secondActionLayout != null) {
                                        missingId = R.id.ven_result_title;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.ven_result_title);
                                        if (titleText != null) {
                                            // missingId is not updated before this lookup, so the
                                            // missing branch sets it below to report the right id.
                                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.vs_one_layout);
                                            if (footerLayout != null) {
                                                ExitBinding exitBinding = new ExitBinding();
                                                // root and rootLayout both point to the same
                                                // ConstraintLayout.
                                                exitBinding.root = rootLayout;
                                                exitBinding.backButton = backButton;
                                                exitBinding.actionButton = actionButton;
                                                exitBinding.statusIcon = statusIcon;
                                                exitBinding.secondIcon = secondIcon;
                                                exitBinding.descriptionText = descriptionText;
                                                exitBinding.firstActionLayout = firstActionLayout;
                                                exitBinding.header = headerBinding;
                                                exitBinding.rootLayout = rootLayout;
                                                exitBinding.secondActionLayout = secondActionLayout;
                                                exitBinding.titleText = titleText;
                                                exitBinding.footerLayout = footerLayout;
                                                this.binding = exitBinding;
                                                setContentView(rootLayout);
                                                // The field was assigned just above, so this local
                                                // is non-null and the
                                                // throwUninitializedPropertyAccessException path
                                                // below is not reached from here.
                                                ExitBinding binding = this.binding;
                                                if (binding != null) {
                                                    AppCompatImageButton back = (AppCompatImageButton) binding.backButton;
                                                    Intrinsics.checkNotNullExpressionValue(back, "backButton");
                                                    // setClickAction is a MainBaseActivity helper; the
                                                    // back button uses ExitBackHandler with code 1,
                                                    // while onBackPressed uses code 0.
                                                    setClickAction(back, new ExitBackHandler(this, 1));
                                                    ((AppCompatButton) binding.actionButton).setOnClickListener(new ExitButtonListener(this, 0));
                                                    ((FrameLayout) binding.firstActionLayout).setOnClickListener(new ExitButtonListener(this, 1));
                                                    ((FrameLayout) binding.secondActionLayout).setOnClickListener(new ExitButtonListener(this, 2));
                                                    // The connected case needs both a non-disconnect
                                                    // intent and a connected service. Here the icon and
                                                    // the three visibilities keep their layout defaults,
                                                    // while the disconnected branch changes them.
                                                    if (!disconnectAction && ServerRepository.serviceState.connected) {
                                                        // buildInfo(...).inList() gets a different fixed key
                                                        // in each branch and in each onBackPressed path, so
                                                        // each outcome is recorded under its own key.
                                                        DeviceInfo.buildInfo("s6v2_p7q9", null).inList();
                                                        ((TextView) binding.titleText).setText("VPN connected");
                                                        ((TextView) binding.descriptionText).setText("Successful connection !");
                                                        // All four checks must pass. Because connected is
                                                        // read again, a state change since the branch was
                                                        // chosen skips the dialog. launchWhenStarted holds
                                                        // the task until the activity is at least STARTED.
                                                        if (FeatureFlags.connectEnabled && FeatureFlags.enabled && ReportState.isEnabled() && ServerRepository.serviceState.connected) {
                                                            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ConnectedDialogTask(this, null));
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                    // Reached when the intent asked for a disconnect or
                                                    // when the service is not connected.
                                                    DeviceInfo.buildInfo("x3a9_b4c2", null).inList();
                                                    ((TextView) binding.titleText).setText("VPN disconnected");
                                                    ((TextView) binding.descriptionText).setText("Successful disconnection !");
                                                    ((ImageView) binding.statusIcon).setImageResource(R.drawable.exit_ok);
                                                    ((AppCompatButton) binding.actionButton).setVisibility(View.VISIBLE);
                                                    ((FrameLayout) binding.firstActionLayout).setVisibility(View.GONE);
                                                    ((FrameLayout) binding.secondActionLayout).setVisibility(View.GONE);
                                                    // Unlike the connected branch, this one does not
                                                    // check serviceState again before launching the
                                                    // dialog task.
                                                    if (FeatureFlags.disconnectEnabled && FeatureFlags.enabled && ReportState.isEnabled()) {
                                                        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new DisconnectedDialogTask(this, null));
                                                        return;
                                                    }
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Without this, a missing footer would be reported as
                                            // ven_result_title, the last id stored in missingId.
                                            missingId = R.id.vs_one_layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null. If back_layout is absent,
        // its resource name is in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // While connected, Back shows an ad and lets ExitBackHandler continue once it is done; when
        // disconnected, it goes to returnDisEvent. super is never called, so Back never closes the
        // screen directly.
        if (ServerRepository.serviceState.connected) {
            // Each Back path records its own fixed key before it acts.
            DeviceInfo.buildInfo("t4w3_r2s8", null).inList();
            GeoAdManager.geoCp.showAd("geocp_conba", this, new ExitBackHandler(this, 0));
        } else {
            DeviceInfo.buildInfo("y2b8_d7e6", null).inList();
            // startMainActivity is a MainBaseActivity helper, and returnDisEvent is the event
            // passed to it.
            startMainActivity(returnDisEvent);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, not only after onCreate, so
        // refreshServerButtons runs each time the screen becomes visible again.
        refreshServerButtons();
    }
}
