// Stand-in for the Play install-referrer client: connects at once and reports the referrer that
// the store would have recorded for this install (none here unless one is set in REFERRER).
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InstallReferrerClient {
    public static final int OK = 0;
    public static volatile String REFERRER = "utm_source=(not%20set)&utm_medium=(not%20set)";
    private boolean connected;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        connected = true;
        // Always reports OK, whereas the Play client can report codes such as SERVICE_UNAVAILABLE
        // or FEATURE_NOT_SUPPORTED.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(OK));
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new ReferrerDetails(REFERRER);
    }

    public void endConnection() {
        connected = false;
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
