/*
 * Static pass-through to Core, so callers reach the application and the current profile without
 * depending on Core directly; each call delegates again and nothing is cached here.
 */
package app.context;

import android.app.Application;

import com.github.shadowsocks.database.ProfilePair;
import core.Core;

/**
 * The app's view of the VPN core: its application and the selected profile (main profile with its
 * UDP fallback), or null when none is stored.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Application getContext() {
        return Core.app();
    }

    public static ProfilePair currentProfile() {
        return Core.currentProfile();
    }
}
