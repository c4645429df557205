// Stand-in for AndroidX core's bundleOf (AAR not served here): a Bundle from key/value pairs.
package androidx.core.os;

import android.os.Bundle;

import kotlin.Pair;

public final class BundleKt {
    private BundleKt() {
    }

    public static Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
