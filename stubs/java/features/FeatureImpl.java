// Stand-in for a support library's feature implementation: each feature registers itself under
// its name, enabled globally and/or for this package.
package features;

import java.util.LinkedHashSet;
import java.util.Set;

public class FeatureImpl implements Feature {
    public static final Set<Feature> registered = new LinkedHashSet<>();

    public final String name;
    private final boolean enabled;
    private final boolean enabledForPackage;

    public FeatureImpl(String name, boolean enabled, boolean enabledForPackage) {
        this.name = name;
        this.enabled = enabled;
        this.enabledForPackage = enabledForPackage;
        synchronized (registered) {
            registered.add(this);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEnabledForPackage() {
        return enabledForPackage;
    }
}
