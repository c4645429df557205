// Stand-in for the ad SDK's interstitial ad: loaded through the network, shown over an activity.
package interstitial;

import android.app.Activity;

import loading.AdLoader;
import loading.LoadCallbackBase;

public abstract class InterstitialAdBase {
    public static void load(String adUnitId, LoadCallbackBase callback) {
        AdLoader.load(adUnitId, false, callback);
    }

    public abstract void show(Activity activity);
}
