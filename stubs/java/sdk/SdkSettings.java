// Stand-in for the analytics SDK's settings and start: keeps the client token and application id
// the app sets, and on initialize marks the SDK initialized (SdkState) and calls back.
package sdk;

import android.content.Context;

import callbacks.SdkCallback;

public final class SdkSettings {
    public static volatile String settingValue;
    public static volatile String applicationId;

    private SdkSettings() {
    }

    public static void prepare() {
    }

    public static void initialize(Context context, SdkCallback callback) {
        SdkState.initialized.set(true);
        callback.onInitialized();
    }
}
