// Stand-in for the ad SDK's native ad: `a` is its remote side (paid-event listener through B2),
// `b` holds the content callback, and c shows the stand-in ad through them.
package com.google.android.gms.internal.ads;

import admob.ContentCallback;

import android.app.Activity;

import loading.AdLoader;

import remote.PaidEventStub;

public final class T6 {
    public final Remote a = new Remote();
    public final Callbacks b = new Callbacks();

    public void c(Activity activity) {
        AdLoader.present(() -> b.a, () -> a.paidEventListener);
    }

    public static final class Remote {
        public PaidEventStub paidEventListener;

        public void B2(PaidEventStub listener) {
            this.paidEventListener = listener;
        }
    }

    public static final class Callbacks {
        public ContentCallback a;
    }
}
