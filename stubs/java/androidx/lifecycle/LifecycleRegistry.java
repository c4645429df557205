// Stand-in for AndroidX's LifecycleRegistry (lifecycle-runtime is an AAR not served here): keeps the
// state and tells observers of each event in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        // A late observer is brought up to the current state, as the real registry does.
        State reached = State.INITIALIZED;
        while (reached.compareTo(state) < 0) {
            Event up = Event.Companion.upFrom(reached);
            dispatch(observer, up);
            reached = up.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            dispatch(observer, event);
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE: o.onCreate(owner); break;
                case ON_START: o.onStart(owner); break;
                case ON_RESUME: o.onResume(owner); break;
                case ON_PAUSE: o.onPause(owner); break;
                case ON_STOP: o.onStop(owner); break;
                case ON_DESTROY: o.onDestroy(owner); break;
                default: break;
            }
        }
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
