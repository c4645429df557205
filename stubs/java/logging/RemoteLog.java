// Stand-in for the ad SDK's client log.
package logging;

import android.util.Log;

public final class RemoteLog {
    private RemoteLog() {
    }

    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
