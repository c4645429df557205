// Stand-in for the ad SDK's interstitial implementation: `c` is its remote side holding the app's
// callbacks, and show plays the stand-in ad through them.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.InterstitialAdBase;

import loading.AdLoader;

import remote.RemoteAdManager;

public final class lb extends InterstitialAdBase {
    public final RemoteAdManager c = new RemoteAdManager();

    @Override
    public void show(Activity activity) {
        AdLoader.present(() -> c.contentCallback == null ? null : c.contentCallback.callback, () -> c.paidEventListener);
    }
}
