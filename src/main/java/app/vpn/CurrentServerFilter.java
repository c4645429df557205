package app.vpn;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfilePair;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Matches the server whose name equals the current profile's name. Two nulls also match, so an
 * unnamed server is removed when there is no current profile.
 */
public final class CurrentServerFilter implements Predicate {

    @Override
    public final boolean test(Object obj) {
        ServerItem server = (ServerItem) obj;
        String serverName = server.name;
        String currentName = null;
        ProfilePair currentHolder = core.Core.currentProfile();
        if (currentHolder != null) {
            Profile currentProfile = currentHolder.main;
            if (currentProfile != null) {
                currentName = currentProfile.name;
            }
        }
        return Objects.equals(serverName, currentName);
    }
}
