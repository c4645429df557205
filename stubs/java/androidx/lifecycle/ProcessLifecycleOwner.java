// Stand-in for AndroidX's ProcessLifecycleOwner (an AAR not served here): the lifecycle of the whole
// process, here of the current application. Set up by its startup initializer, it becomes CREATED,
// so an observer added in Application.onCreate gets onCreate once, whichever comes first; it is
// STARTED while any activity is started and STOPPED when none is.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private Application application;
    private LifecycleRegistry registry;
    private int started;

    public static synchronized ProcessLifecycleOwner get() {
        Application current = ActivityThread.currentApplication();
        if (INSTANCE.registry == null || INSTANCE.application != current) {
            INSTANCE.application = current;
            INSTANCE.registry = new LifecycleRegistry(INSTANCE);
            INSTANCE.started = 0;
        }
        return INSTANCE;
    }

    static void init(Context context) {
        get().registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (++INSTANCE.started == 1) {
                    INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // ON_STOP comes at once here, unlike AndroidX, which waits 700 ms after the last
                // activity stops.
                if (--INSTANCE.started == 0) {
                    INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            // Resume and pause are ignored, so this lifecycle never reaches RESUMED, unlike
            // AndroidX.
            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return get().registry;
    }
}
