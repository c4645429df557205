package app.activity;

import functions.Function0;
import lambda.Lambda;
import speed.SpeedMeter;

/**
 * Shared, stateless supplier that returns a new SpeedMeter on every call.
 */
public final class ModelSupplier extends Lambda implements Function0 {
    public static final ModelSupplier INSTANCE = new ModelSupplier(0);

    public ModelSupplier(int arity) {
        super(arity);
    }

    @Override // functions.Function0
    public final Object invoke() {
        return new SpeedMeter();
    }
}
