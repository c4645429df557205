/*
 * Ad source for native ads. load launches a NativeLoadTask on the shared scope unless an ad is
 * already waiting or a load is still running. show displays the loaded ad and sets an
 * AdSlotListener as its content callback. Equality uses the unit id string and the placement name,
 * so GeoAdManager's set holds one source per pair.
 */
package app.ads;

import app.activity.CoroutineScopeHolder;

import callbacks.LoadResultHandler;

import com.google.android.gms.internal.ads.NativeAdImpl;

import app.layout.DeviceInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.vpn.MainBaseActivity;

public final class NativeSource extends AdSource {
    public final String adUnitIds;
    public final String adName;

    public NativeSource(String ids, String name) {
        super(ids, name);
        this.adUnitIds = ids;
        this.adName = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeSource)) {
            return false;
        }
        NativeSource nativeSource = (NativeSource) obj;
        if (!Intrinsics.areEqual(this.adUnitIds, nativeSource.adUnitIds) || !Intrinsics.areEqual(this.adName, nativeSource.adName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.adName.hashCode() + (this.adUnitIds.hashCode() * 31);
    }

    @Override
    public final boolean load(LoadResultHandler loadResultHandler) {
        // The handler is stored first, so both a later-finishing load and the cached result below
        // reach this caller.
        this.onResult = loadResultHandler;
        int pending = 1;
        if (this.result != null) {
            // A loaded ad goes straight to the handler, and false reports that no load was
            // started.
            loadResultHandler.invoke(this.result);
            pending = 0;
        }
        if (pending == 0) {
            return false;
        }
        Job launchHandle = this.loadJob;
        // A running load is reused; it reports to the handler just stored in onResult.
        if (launchHandle != null && launchHandle.isActive()) {
            return false;
        }
        this.loadJob = BuildersKt.launch(CoroutineScopeHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NativeLoadTask(this, null));
        DeviceInfo.buildInfo("n4q5_j7k3", toJson()).inList();
        // loadStartedAt is reset at launch, so elapsed times in later reports cover this load.
        this.loadStartedAt = System.currentTimeMillis();
        return true;
    }

    @Override
    public final void show(String key, MainBaseActivity activity, Function0 onDone) {
        this.onDone = onDone;
        // A null result shows nothing, but setResult(null) still runs below.
        NativeAdImpl nativeAd = (NativeAdImpl) this.result;
        if (nativeAd != null) {
            AdSlotListener adSlotListener = new AdSlotListener(this, this.serverName, key);
            adSlotListener.nativeAd = nativeAd;
            nativeAd.show(activity);
            // Here the listener is set directly on the ad's callbacks object, after show, instead
            // of through a remote stub.
            nativeAd.callbacks.contentCallback = adSlotListener;
        }
        // Clearing result means the next loadAds round loads a new ad for this source.
        setResult(null);
    }

    @Override
    public final String toString() {
        return "DearO(ids=" + this.adUnitIds + ", name=" + this.adName + ")";
    }
}
