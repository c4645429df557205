// Stand-in for the measurement SDK's bundle receiver: one answer, waited for up to a timeout.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BundleReceiver {
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile Bundle bundle;

    public void send(Bundle bundle) {
        this.bundle = bundle;
        received.countDown();
    }

    /** The bundle received within timeoutMs, else null. */
    public Bundle await(long timeoutMs) {
        try {
            received.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bundle;
    }
}
