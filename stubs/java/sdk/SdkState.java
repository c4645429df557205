// Stand-in for the analytics SDK's initialized flag, set once the SDK has been initialized.
package sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private SdkState() {
    }
}
