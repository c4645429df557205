// Stand-in for the measurement SDK's intent check: an intent whose referrer name is Google search.
package analytics;

import android.content.Intent;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static boolean isGoogleSearchIntent(Intent intent) {
        String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
        return referrer != null && (referrer.startsWith("https://www.google.")
            || referrer.startsWith("android-app://com.google.android.googlequicksearchbox"));
    }
}
