/*
 * Completes the install referrer handshake. When setup reports OK, it copies the referrer string
 * into DeviceInfo.referrer for buildInfo; any other response code only closes the connection.
 */
package app.referrer;

import android.app.Application;

import app.layout.DeviceInfo;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the install referrer once the client is connected and keeps it for later events; the
 * connection is closed whether or not reading worked.
 */
public final class ReferrerConnectionListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final Application application;
    public final int kind;

    public ReferrerConnectionListener(InstallReferrerClient client, Application application, int kind) {
        this.client = client;
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == InstallReferrerClient.OK) {
                DeviceInfo.referrer = client.getInstallReferrer().getInstallReferrer();
            }
        } catch (RuntimeException ignored) {
        } finally {
            // endConnection runs in finally, so the service binding is released even if the read
            // throws.
            client.endConnection();
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
