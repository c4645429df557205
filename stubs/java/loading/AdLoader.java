// Stand-in for the ad network: a load answers on the main thread, as the SDK does, with a stand-in
// ad for any non-empty unit id while fill is on, else with a no-fill error. A stand-in ad "shows"
// by calling the app's callbacks as the SDK would: showed, impression, the paid value, then the
// dismissal once the user would close it.
package loading;

import admob.AdValueInfo;
import admob.ContentCallback;
import admob.LoadFailure;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;

import java.util.function.Supplier;

import remote.PaidEventStub;

public final class AdLoader {
    /** Whether the network fills loads; a test, or -Dads.fill=false at the start, turns it off. */
    public static boolean fill = !"false".equals(System.getProperty("ads.fill"));
    /** What each stand-in impression earns: 1500 micros of USD, precision 1 (estimated). */
    public static final AdValueInfo PAID_VALUE = new AdValueInfo(1, "USD", 1500L);

    private AdLoader() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static void load(String adUnitId, boolean nativeAd, LoadCallbackBase callback) {
        boolean fills = fill && adUnitId != null && !adUnitId.isEmpty();
        main().post(() -> {
            if (!fills) {
                callback.onLoadFailed(new LoadFailure("No fill."));
            } else {
                callback.onLoaded(nativeAd ? new NativeAdImpl() : new InterstitialAdImpl());
            }
        });
    }

    // The callbacks are read when the ad appears, after the app has attached them to the shown ad.
    public static void present(Supplier<ContentCallback> callback, Supplier<PaidEventStub> paid) {
        main().post(() -> {
            ContentCallback contentCallback = callback.get();
            if (contentCallback == null) {
                return;
            }
            Log.i("Ads", "stand-in ad shown");
            contentCallback.onAdShowed();
            contentCallback.onAdImpression();
            PaidEventStub paidEventStub = paid.get();
            if (paidEventStub != null) {
                paidEventStub.listener.onPaidEvent(PAID_VALUE);
            }
            main().post(contentCallback::onAdDismissed);
        });
    }
}
