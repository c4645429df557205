// Stand-in for AndroidX's ActivityResultContract (AAR not served here): createIntent makes the
// intent, getSynchronousResult may answer at once, parseResult parses the result.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);

    public static final class SynchronousResult {
        private final Object value;

        public SynchronousResult(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
