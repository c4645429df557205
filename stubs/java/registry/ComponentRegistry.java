// Stand-in for the consent SDK's component registry: from(context).requestClient lazily provides
// the app-wide RequestClient.
package registry;

import android.content.Context;

public final class ComponentRegistry {
    private static ComponentRegistry shared;

    public LazyProvider requestClient;

    public static synchronized ComponentRegistry from(Context context) {
        if (shared == null) {
            shared = new ComponentRegistry();
            shared.requestClient = new LazyProvider(RequestClient::new);
        }
        return shared;
    }
}
