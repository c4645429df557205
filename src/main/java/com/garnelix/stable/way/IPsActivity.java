/*
 * Shows the server list in a vertical RecyclerView backed by ServerListAdapter over
 * MainBaseActivity.getServerList(). onCreate binds the three required views by hand and throws
 * with the first missing id. It then wires the back button and launches ServerListTask once the
 * activity is started, but only when the feature flags, ReportState, a connected service and
 * skipAdCheck all allow it. Back goes through GeoAdManager, and callSuperBackPressed gives code
 * outside the class the platform's default Back handling.
 */
package com.garnelix.stable.way;

import app.vpn.IPsBackHandler;
import app.vpn.MainBaseActivity;
import app.vpn.ServerListAdapter;
import app.vpn.ServerListTask;
import app.vpn.ServerRepository;

import app.ads.GeoAdManager;

import app.layout.DeviceInfo;
import app.layout.ReportState;

import app.flags.FeatureFlags;

import binding.IPsBinding;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public final class IPsActivity extends MainBaseActivity {
    /**
     * Static, so it is shared by every instance and outlives any one activity; while it is true,
     * onCreate never launches ServerListTask.
     */
    public static boolean skipAdCheck;
    public IPsBinding binding;

    /**
     * Public static bridge to the private superOnBackPressed, so code outside this class can run
     * the default Back handling that onBackPressed itself never calls.
     */
    public static final void callSuperBackPressed(IPsActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_ips, null, false);
        int missingId = R.id.back_layout;
        AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.back_layout);
        if (backButton != null) {
            missingId = R.id.server_list_view;
            RecyclerView serverList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.server_list_view);
            if (serverList != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                // footerId keeps the footer id so the failure path can report it through missingId.
                int footerId = R.id.vs_one_layout;
                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.vs_one_layout);
                if (footerLayout != null) {
                    // rootLayout is passed twice, once as the binding root and once as its layout
                    // field.
                    this.binding = new IPsBinding(rootLayout, backButton, serverList, rootLayout, footerLayout, 4);
                    setContentView(rootLayout);
                    IPsBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageButton back = (AppCompatImageButton) binding.backButton;
                    Intrinsics.checkNotNullExpressionValue(back, "backButton");
                    setClickAction(back, new IPsBackHandler(this, 1));
                    ((RecyclerView) binding.serverList).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    ((RecyclerView) binding.serverList).setAdapter(new ServerListAdapter(this, MainBaseActivity.getServerList()));
                    // skipAdCheck is tested last, after the flags, ReportState and the connection
                    // state.
                    if (FeatureFlags.serverEnabled && FeatureFlags.enabled && ReportState.isEnabled() && ServerRepository.serviceState.connected && !skipAdCheck) {
                        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ServerListTask(this, null));
                    }
                    // Recorded only after a successful bind, because every missing-view path
                    // throws before reaching this.
                    DeviceInfo.buildInfo("k3n8_d2e1", null).inList();
                    return;
                }
                // Reached only when the footer lookup returned null, so the error names
                // vs_one_layout.
                missingId = footerId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        DeviceInfo.buildInfo("m9p3_h1i2", null).inList();
        // Back never closes the screen here. The IPsBackHandler callback decides what happens after
        // the ad.
        GeoAdManager.geoCp.showAd("geocp_serba", this, new IPsBackHandler(this, 0));
    }

    /**
     * Exists because a static method cannot call super.onBackPressed(), and callSuperBackPressed
     * reaches it through this instance method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
