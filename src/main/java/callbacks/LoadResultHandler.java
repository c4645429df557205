/*
 * The count lives in the shared IntRef, not in the handler, so every handler of a round adds to
 * one number. The result argument is not examined, so a failed load counts exactly like a loaded
 * one.
 */
package callbacks;

import app.ads.GeoAdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Answer of one source in a GeoAdManager load round: the loaded ad, or null when the load failed.
 * The handlers of a round share one counter, and the placement's current step runs once every
 * source has answered.
 */
public final class LoadResultHandler extends Lambda implements Function1 {
    public final GeoAdManager manager;
    public final Ref.IntRef counter;

    // kind tells the shared callback's cases apart; a load answer is case 4, the only one here
    public LoadResultHandler(GeoAdManager manager, int kind, Ref.IntRef counter) {
        super(1);
        this.manager = manager;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object result) {
        GeoAdManager manager = this.manager;
        Ref.IntRef counter = this.counter;
        counter.element++;
        // sources.size() is read at answer time. With 3 sources the third answer runs the step,
        // and a fourth answer on the same IntRef would run it again.
        if (counter.element >= manager.sources.size()) {
            manager.currentStep.invoke();
        }
        return Unit.INSTANCE;
    }
}
