// Stand-in for the ad SDK's interstitial implementation: `remote` is its remote side holding the
// app's callbacks, and show plays the stand-in ad through them.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.InterstitialAdBase;

import loading.AdLoader;

import remote.RemoteAdManager;

public final class InterstitialAdImpl extends InterstitialAdBase {
    public final RemoteAdManager remote = new RemoteAdManager();

    @Override
    public void show(Activity activity) {
        AdLoader.present(() -> remote.contentCallback == null ? null : remote.contentCallback.callback, () -> remote.paidEventListener);
    }
}
