/*
 * Five shared no-op Function0 instances, used as default callbacks and as the end steps
 * GeoAdManager passes to loadAds.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// every step is a no-op callback; the five instances differ only by identity
public final class CallbackStep extends Lambda implements Function0 {
    public static final CallbackStep INITIAL = new CallbackStep(0);
    public static final CallbackStep WAITING = new CallbackStep(1);
    public static final CallbackStep LOADED = new CallbackStep(2);
    public static final CallbackStep FALLBACK = new CallbackStep(3);
    public static final CallbackStep SHOWN = new CallbackStep(4);

    /**
     * The id is not stored, and super(0) sets the arity that Function0 needs.
     */
    public CallbackStep(int id) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
