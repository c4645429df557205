/*
 * Receives the show, click, impression, dismissal and failed-show callbacks for one ad shown by an
 * AdSource, tagged with the key it was shown under. A show or a click sends a report built from
 * the owner's JSON plus the key, and then raises a per-name counter in shared preferences;
 * GeoAdManager.isCapped reads these counters. Dismissal or a failed show runs the owner's onDone.
 * On impression, a paid-event handler is attached to whichever ad the source set before showing.
 */
package app.ads;

import admob.ContentCallback;

import android.content.SharedPreferences;
import android.os.RemoteException;

import callbacks.PaidEventHandler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;


import interstitial.InterstitialAdBase;

import app.layout.DeviceInfo;

import logging.RemoteLog;

import org.json.JSONObject;

import prefs.PrefKeys;

import remote.PaidEventStub;
import remote.RemoteAdManager;


public final class AdSlotListener extends ContentCallback {
    /**
     * Passed in by the source: its serverName, captured when its ad finished loading.
     */
    public final String loadServerName;
    public final String showServerName;
    public final String key;
    /**
     * InterstitialSource sets only interstitialAd and NativeSource sets only nativeAd, so at most
     * one of the two branches in onAdImpression runs.
     */
    public InterstitialAdBase interstitialAd;
    public NativeAdImpl nativeAd;
    public final AdSource owner;

    public AdSlotListener(AdSource adSource, String loadServerName, String key) {
        this.owner = adSource;
        this.loadServerName = loadServerName;
        this.key = key;
        // showServerName is fixed at construction.
        this.showServerName = AdSource.currentServerName();
    }

    @Override
    public final void onAdClicked() {
        try {
            AdSource owner = this.owner;
            JSONObject json = owner.toJson();
            // The show key goes into the report under "wei_os".
            json.put("wei_os", this.key);
            DeviceInfo.buildInfo("e2h9_t4u7", json).inList();
            SharedPreferences.Editor edit = DeviceInfo.getPrefs().edit();
            SharedPreferences prefs = DeviceInfo.getPrefs();
            String name = owner.name;
            // Read, add one, write: a first click turns a missing counter (0) into 1. isCapped
            // caps the placement once this click counter passes 7.
            long count = prefs.getLong(PrefKeys.counterKey(name, true), 0L);
            edit.putLong(PrefKeys.counterKey(name, true), count + 1L);
            edit.apply();
        } catch (Throwable thrown) {
            // A JSONException from put is rethrown unchecked, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onAdDismissed() {
        // Ending by dismissal and ending by failed show both run the callback that show stored in
        // the owner's onDone.
        this.owner.onDone.invoke();
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        this.owner.onDone.invoke();
    }

    @Override
    public final void onAdImpression() {
        // One handler serves both the interstitial and the native path below.
        PaidEventHandler paidEventHandler = new PaidEventHandler(this.owner, 4, this);
        InterstitialAdBase interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            InterstitialAdImpl interstitialImpl = (InterstitialAdImpl) interstitialAd;
            try {
                // keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteAdManager manager = interstitialImpl.remote;
                // Without a remote manager, no paid listener is attached and nothing is logged.
                if (manager != null) {
                    manager.setPaidEventListener(new PaidEventStub(paidEventHandler));
                }
            } catch (RemoteException e) {
                // Failures of the remote call are logged and swallowed, so onAdImpression never
                // throws from here.
                RemoteLog.warn("#007 Could not call remote method.", e);
            }
        }
        NativeAdImpl nativeAd = this.nativeAd;
        if (nativeAd != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAd.remote.setOnPaidEventListener(new PaidEventStub(paidEventHandler));
            } catch (RemoteException e2) {
                RemoteLog.warn("#007 Could not call remote method.", e2);
            }
        }
    }

    @Override
    public final void onAdShowed() {
        try {
            AdSource owner = this.owner;
            JSONObject json = owner.toJson();
            json.put("wei_os", this.key);
            DeviceInfo.buildInfo("b8e7_m4n1", json).inList();
            SharedPreferences.Editor edit = DeviceInfo.getPrefs().edit();
            SharedPreferences prefs = DeviceInfo.getPrefs();
            String name = owner.name;
            // This is the show counter, which isCapped compares against 25: after 26 shows the
            // stored count is 26 and the placement is capped.
            long count = prefs.getLong(PrefKeys.counterKey(name, false), 0L);
            edit.putLong(PrefKeys.counterKey(name, false), count + 1L);
            edit.apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked JSON errors without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
