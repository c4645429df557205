// Stand-in for AndroidX core's bundleOf (AAR not served here): a Bundle from key/value pairs;
// the app passes Double values only.
package androidx.core.os;

import android.os.Bundle;

import kotlin.Pair;

public final class BundleKt {
    private BundleKt() {
    }

    public static Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            // Non-Double values throw here; the library accepts any supported type.
            bundle.putDouble((String) pair.getFirst(), (Double) pair.getSecond());
        }
        return bundle;
    }
}
