/*
 * Holds the remote-config switches as volatile statics so every thread sees the latest load. load
 * overwrites all of them from FirebaseRemoteConfig in one pass, and screens read the fields
 * directly instead of querying remote config. Until load runs, every switch is false and
 * exitDelayMs is 3000.
 */
package app.flags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The remote-config switches the screens check before an ad or a return screen: the master switch
 * (enabled), and each screen's own switch. Unset or unreadable values count as off; exitDelayMs
 * keeps its default.
 */
public final class FeatureFlags {
    public static volatile boolean enabled;
    public static volatile boolean enterEnabled;
    public static volatile boolean returnIpEnabled;
    public static volatile boolean returnDisEnabled;
    public static volatile boolean returnConnEnabled;
    public static volatile boolean connectEnabled;
    public static volatile boolean disconnectEnabled;
    public static volatile boolean serverEnabled;
    public static volatile boolean exitScanEnabled;
    public static volatile boolean exitCheckEnabled;
    /** How long the IP check and speed scan result screens wait before their dialog. */
    public static volatile long exitDelayMs = 3000L;

    private FeatureFlags() {
    }

    /** Reads every switch from the remote config (activated values, else the defaults). */
    public static void load() {
        enabled = flag("flag_all");
        enterEnabled = flag("flag_enter");
        returnIpEnabled = flag("flag_return_ip");
        returnDisEnabled = flag("flag_return_dis");
        returnConnEnabled = flag("flag_return_conn");
        connectEnabled = flag("flag_connect");
        disconnectEnabled = flag("flag_disconnect");
        serverEnabled = flag("flag_server");
        exitScanEnabled = flag("flag_exit_scan");
        exitCheckEnabled = flag("flag_exit_check");
        // A value that does not parse as a long, such as "3s", leaves exitDelayMs as it was, which
        // is 3000 on a fresh start.
        try {
            exitDelayMs = Long.parseLong(FirebaseRemoteConfig.getInstance().getString("exit_delay_ms").trim());
        } catch (NumberFormatException ignored) {
        }
    }

    private static boolean flag(String key) {
        // parseBoolean ignores case and treats anything but "true" as false, so " TRUE " counts as
        // on after trim.
        return Boolean.parseBoolean(FirebaseRemoteConfig.getInstance().getString(key).trim());
    }
}
