// Stand-in for the ad SDK's full-screen content callback: the ad calls these as it shows, is seen,
// is clicked, fails to show or is closed. Every method does nothing unless overridden.
package admob;

import com.google.android.gms.ads.AdError;

public abstract class ContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
