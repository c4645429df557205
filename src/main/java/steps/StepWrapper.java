/*
 * Swaps the manager's currentStep to LOADED and only then runs the wrapped callback, so the swap
 * stands even if the callback throws.
 */
package steps;

import app.ads.CallbackStep;
import app.ads.GeoAdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The step of one GeoAdManager load round: the first run hands the caller's callback its turn and
 * leaves the LOADED no-op as the placement's step, so later answers of the round call nobody.
 */
public final class StepWrapper extends Lambda implements Function0 {
    public final Function0 callback;
    public final GeoAdManager manager;

    // kind tells the shared callback's cases apart; a load round's step is case 3, the only one here
    public StepWrapper(Function0 callback, int kind, GeoAdManager manager) {
        // kind is not kept, so every instance behaves the same.
        super(0);
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // This runs before the callback, so the swap is already in place when the caller's code
        // runs.
        this.manager.currentStep = CallbackStep.LOADED;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
