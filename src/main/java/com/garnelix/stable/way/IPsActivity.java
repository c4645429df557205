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

import java.util.List;

/**
 * Server list screen; Back always goes through an ad first.
 */
public final class IPsActivity extends MainBaseActivity {
    /**
     * Static, so one value covers every instance for the life of the process; when true, the ad
     * task in onCreate is not started.
     */
    public static boolean skipAdCheck;
    public IPsBinding binding;

    /**
     * Lets callers outside this class run the framework's Back handling and skip the ad in the
     * override below.
     */
    public static final void callSuperBackPressed(IPsActivity activity) {
        activity.super$onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_ips, null, false);
        int i3 = R.id.back_layout;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.back_layout);
        if (appCompatImageButton != null) {
            i3 = R.id.server_list_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.server_list_view);
            if (recyclerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                // i4 keeps the footer id so the failure path can report it through i3.
                int i4 = R.id.vs_one_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.vs_one_layout);
                if (linearLayout != null) {
                    // The root layout fills two slots of the binding.
                    this.binding = new IPsBinding(constraintLayout, appCompatImageButton, recyclerView, constraintLayout, linearLayout, 4);
                    setContentView(constraintLayout);
                    IPsBinding iPsBinding = this.binding;
                    if (iPsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) iPsBinding.backButton;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageButton2, "backButton");
                    setClickAction(appCompatImageButton2, new IPsBackHandler(this, 1));
                    List serverList = MainBaseActivity.getServerList();
                    ((RecyclerView) iPsBinding.serverList).setLayoutManager(new LinearLayoutManager(this, 1, false));
                    ((RecyclerView) iPsBinding.serverList).setAdapter(new ServerListAdapter(this, serverList));
                    // The ad task starts only if both flags and ReportState are set, the service
                    // is connected and skipAdCheck is false.
                    if (FeatureFlags.serverEnabled && FeatureFlags.enabled && ReportState.isEnabled() && ServerRepository.serviceState.connected && !skipAdCheck) {
                        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ServerListTask(this, null));
                    }
                    // Logged only once the screen has fully bound; a missing view throws before
                    // this point.
                    DeviceInfo.buildInfo("k3n8_d2e1", null).inList();
                    return;
                }
                i3 = i4;
            }
        }
        String missingId = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBackPressed() {
        DeviceInfo.buildInfo("m9p3_h1i2", null).inList();
        // Back never closes the screen here. The IPsBackHandler callback decides what happens after
        // the ad.
        GeoAdManager.geoCp.showAd("geocp_serba", this, new IPsBackHandler(this, 0));
    }

    /**
     * Bridge to the framework's onBackPressed, which this class overrides; reached through
     * callSuperBackPressed.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
