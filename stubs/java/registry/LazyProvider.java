// Stand-in for the consent SDK's lazy component provider: builds its value on the first get.
package registry;

import java.util.function.Supplier;

public final class LazyProvider {
    private final Supplier<Object> factory;
    private Object value;

    public LazyProvider(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
