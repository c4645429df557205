// Stand-in for a support library's feature registry; reading it makes sure the registry exists.
package features;

import java.util.Set;

public final class Features {
    public static final Set<Feature> registry = FeatureImpl.registered;

    private Features() {
    }
}
