// Stand-in for AndroidX's lifecycle-process initializer (an AAR not served here): the component
// the startup provider's meta-data names; it sets up the process lifecycle.
package androidx.lifecycle;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public final class ProcessLifecycleInitializer implements Initializer<LifecycleOwner> {
    @Override
    public LifecycleOwner create(Context context) {
        ProcessLifecycleOwner.init(context);
        return ProcessLifecycleOwner.get();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
