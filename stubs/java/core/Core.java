// Stand-in for the VPN core's Core object: the application, storage contexts, the selected
// profile and the start of the VPN service.
package core;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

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
    public static P1.l_2 currentProfile() {
        Long id = U1.b_2.a.getLong("profileId");
        P1.k_2 main = id == null ? null : g1.h_2.e(id);
        if (main == null) {
            return null;
        }
        return new P1.l_2(main, main.udpFallback == null ? null : g1.h_2.e(main.udpFallback));
    }

    /** Starts the VPN service, which connects the current profile. */
    public static void startService() {
        app().startForegroundService(new Intent(app(), background.CoreService.class));
    }
}
