package app.vpn;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Matches the server whose name equals the current profile's c. Two nulls also match, so an
 * unnamed server is removed when there is no current profile.
 */
public final class CurrentServerFilter implements Predicate {

    @Override
    public final boolean test(Object obj) {
        ServerItem server = (ServerItem) obj;
        String serverName = server.name;
        String currentName = null;
        P1.l_2 currentHolder = core.Core.currentProfile();
        if (currentHolder != null) {
            P1.k_2 currentProfile = currentHolder.a;
            if (currentProfile != null) {
                currentName = currentProfile.c;
            }
        }
        return Objects.equals(serverName, currentName);
    }
}
