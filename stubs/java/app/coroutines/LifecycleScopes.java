// Stand-in for AndroidX's lifecycleScope (lifecycle-runtime-ktx is an AAR not served here): one
// coroutine scope per LifecycleOwner on the main dispatcher, cancelled when the owner is destroyed.
// launchOnCreate and launchOnStart run their block once the owner has reached CREATED or STARTED.
package app.coroutines;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class LifecycleScopes implements CoroutineScope {
    private static final Map<LifecycleOwner, LifecycleScopes> SCOPES = new WeakHashMap<>();

    private final Lifecycle lifecycle;
    private final CompletableJob job = SupervisorKt.SupervisorJob(null);
    private final CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());

    private LifecycleScopes(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            job.cancel(null);
        } else {
            lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    job.cancel(null);
                }
            });
        }
    }

    public static synchronized LifecycleScopes scopeOf(LifecycleOwner owner) {
        LifecycleScopes scope = SCOPES.get(owner);
        if (scope == null) {
            scope = new LifecycleScopes(owner.getLifecycle());
            SCOPES.put(owner, scope);
        }
        return scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public Job launchOnCreate(Function2 block) {
        return launchWhen(Lifecycle.State.CREATED, block);
    }

    public Job launchOnStart(Function2 block) {
        return launchWhen(Lifecycle.State.STARTED, block);
    }

    private Job launchWhen(Lifecycle.State minState, Function2 block) {
        if (lifecycle.getCurrentState().isAtLeast(minState)) {
            return BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
        // Not there yet: start the block when the owner reaches the state.
        Job waiting = BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, block);
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                if (event.getTargetState().isAtLeast(minState)) {
                    lifecycle.removeObserver(this);
                    waiting.start();
                }
            }
        });
        return waiting;
    }
}
