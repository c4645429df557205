/*
 * Gives code that expects a Function0 a way to make ServiceConnector objects lazily; each invoke
 * constructs a separate connector, so no two callers get the same one through it.
 */
package app.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import service.ServiceConnector;

/**
 * Shared, stateless supplier that returns a new ServiceConnector on every call.
 */
public final class ServiceConnectorSupplier extends Lambda implements Function0 {
    public static final ServiceConnectorSupplier INSTANCE = new ServiceConnectorSupplier(0);

    public ServiceConnectorSupplier(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ServiceConnector();
    }
}
