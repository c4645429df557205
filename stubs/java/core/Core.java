// Stand-in for the VPN core's Core object: the application, storage contexts, the selected
// profile and the start of the VPN service.
package core;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import com.github.shadowsocks.database.ProfilePair;
import com.github.shadowsocks.preference.DataStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Core {
    public static final Lazy userManager = LazyKt.lazy(() -> app().getSystemService(UserManager.class));

    private Core() {
    }

    public static Application app() {
        return ActivityThread.currentApplication();
    }

    public static Context appContext() {
        return app();
    }

    /** Device-protected storage, readable before the user unlocks. */
    public static Context deviceContext() {
        return app().createDeviceProtectedStorageContext();
    }

    /** The profile whose id the data store holds under "profileId", with its UDP fallback. */
    public static ProfilePair currentProfile() {
        // Unlike shadowsocks, this stub never reads a direct-boot device profile before the stored
        // id.
        Long id = DataStore.publicStore.getLong("profileId");
        Profile main = id == null ? null : ProfileManager.getProfile(id);
        if (main == null) {
            return null;
        }
        return new ProfilePair(main, main.udpFallback == null ? null : ProfileManager.getProfile(main.udpFallback));
    }

    /** Starts the VPN service, which connects the current profile. */
    public static void startService() {
        // This stub always starts CoreService, whereas shadowsocks picks the service class by the
        // stored service mode.
        app().startForegroundService(new Intent(app(), background.CoreService.class));
    }
}
