/*
 * Ad source for interstitial ads. load launches an InterstitialLoadTask on the shared scope unless
 * an ad is already waiting or a load is still running. show displays the loaded ad and attaches an
 * AdSlotListener through the ad's remote content callback. Equality uses the unit id string and
 * the placement name, so GeoAdManager's set holds one source per pair.
 */
package app.ads;

import app.activity.CoroutineScopeHolder;

import android.os.RemoteException;

import callbacks.LoadResultHandler;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

import interstitial.InterstitialAdBase;

import app.layout.DeviceInfo;

import logging.RemoteLog;

import remote.ContentCallbackStub;
import remote.RemoteAdManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.vpn.MainBaseActivity;

public final class InterstitialSource extends AdSource {
    /**
     * Same value as AdSource.id; it is kept here for equals, hashCode and toString.
     */
    public final String adUnitIds;
    public final String adName;

    public InterstitialSource(String ids, String name) {
        super(ids, name);
        this.adUnitIds = ids;
        this.adName = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterstitialSource)) {
            return false;
        }
        InterstitialSource interstitialSource = (InterstitialSource) obj;
        if (!Intrinsics.areEqual(this.adUnitIds, interstitialSource.adUnitIds) || !Intrinsics.areEqual(this.adName, interstitialSource.adName)) {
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
        // An ad that is already loaded goes straight to the handler, and false tells the caller no
        // new load started.
        if (this.result != null) {
            loadResultHandler.invoke(this.result);
            pending = 0;
        }
        if (pending == 0) {
            return false;
        }
        Job launchHandle = this.loadJob;
        // A load that is still running is not duplicated; it reports to the handler just stored in
        // onResult.
        if (launchHandle != null && launchHandle.isActive()) {
            return false;
        }
        this.loadJob = BuildersKt.launch(CoroutineScopeHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialLoadTask(this, null));
        DeviceInfo.buildInfo("n4q5_j7k3", toJson()).inList();
        // loadStartedAt is reset at launch, so elapsed times in later reports cover this load only.
        this.loadStartedAt = System.currentTimeMillis();
        return true;
    }

    @Override
    public final void show(String key, MainBaseActivity activity, Function0 onDone) {
        // onDone is stored before showing, so the listener's dismissal and failed-show callbacks
        // run this caller's callback.
        this.onDone = onDone;
        InterstitialAdBase interstitialAd = (InterstitialAdBase) this.result;
        if (interstitialAd != null) {
            // serverName is the one captured at load time; the listener also records the current
            // server as showServerName.
            AdSlotListener adSlotListener = new AdSlotListener(this, this.serverName, key);
            adSlotListener.interstitialAd = interstitialAd;
            interstitialAd.show(activity);
            InterstitialAdImpl interstitialImpl = (InterstitialAdImpl) interstitialAd;
            try {
                // keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteAdManager manager = interstitialImpl.remote;
                if (manager != null) {
                    // The content callback is attached only after show has been called and only
                    // when a remote manager exists.
                    manager.setContentCallback(new ContentCallbackStub(adSlotListener));
                }
            } catch (RemoteException e) {
                RemoteLog.warn("#007 Could not call remote method.", e);
            }
        }
        // The ad is cleared after showing, so the next loadAds round loads a fresh one.
        setResult(null);
    }

    @Override
    public final String toString() {
        return "DearI(ids=" + this.adUnitIds + ", name=" + this.adName + ")";
    }
}
