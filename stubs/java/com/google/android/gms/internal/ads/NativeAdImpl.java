// Stand-in for the ad SDK's native ad: `remote` is its remote side (paid-event listener through
// setOnPaidEventListener), `callbacks` holds the content callback, and show shows the stand-in ad
// through them.
package com.google.android.gms.internal.ads;

import admob.ContentCallback;

import android.app.Activity;

import loading.AdLoader;

import remote.PaidEventStub;

public final class NativeAdImpl {
    public final Remote remote = new Remote();
    public final Callbacks callbacks = new Callbacks();

    public void show(Activity activity) {
        AdLoader.present(() -> callbacks.contentCallback, () -> remote.paidEventListener);
    }

    public static final class Remote {
        public PaidEventStub paidEventListener;

        public void setOnPaidEventListener(PaidEventStub listener) {
            this.paidEventListener = listener;
        }
    }

    public static final class Callbacks {
        public ContentCallback contentCallback;
    }
}
