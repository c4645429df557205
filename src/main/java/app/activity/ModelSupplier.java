package app.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import service.ServiceConnector;

/**
 * Shared, stateless supplier that returns a new ServiceConnector on every call.
 */
public final class ModelSupplier extends Lambda implements Function0 {
    public static final ModelSupplier INSTANCE = new ModelSupplier(0);

    public ModelSupplier(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ServiceConnector();
    }
}
