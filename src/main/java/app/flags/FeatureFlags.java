package app.flags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The remote-config switches the screens check before an ad or a return screen. The master switch
 * is read by the screens under three names (enabled, adsFlag, masterSwitch); each screen also checks
 * its own switch. Unset or unreadable values count as off; exitDelayMs keeps its default.
 */
public final class FeatureFlags {
    public static volatile boolean enabled;
    public static volatile boolean adsFlag;
    public static volatile boolean masterSwitch;
    public static volatile boolean enterEnabled;
    public static volatile boolean returnIpEnabled;
    public static volatile boolean returnDisEnabled;
    public static volatile boolean returnConnEnabled;
    public static volatile boolean vpnFlag;
    public static volatile boolean disconnectFlag;
    public static volatile boolean serverFlag;
    public static volatile boolean exitScanSwitch;
    public static volatile boolean exitCheckSwitch;
    /** How long the IP check and speed scan result screens wait before their dialog. */
    public static volatile long exitDelayMs = 3000L;

    private FeatureFlags() {
    }

    /** Reads every switch from the remote config (activated values, else the defaults). */
    public static void load() {
        boolean master = flag("flag_all");
        enabled = master;
        adsFlag = master;
        masterSwitch = master;
        enterEnabled = flag("flag_enter");
        returnIpEnabled = flag("flag_return_ip");
        returnDisEnabled = flag("flag_return_dis");
        returnConnEnabled = flag("flag_return_conn");
        vpnFlag = flag("flag_connect");
        disconnectFlag = flag("flag_disconnect");
        serverFlag = flag("flag_server");
        exitScanSwitch = flag("flag_exit_scan");
        exitCheckSwitch = flag("flag_exit_check");
        try {
            exitDelayMs = Long.parseLong(FirebaseRemoteConfig.asString(FirebaseRemoteConfig.getInstance().getValue("exit_delay_ms"), false).trim());
        } catch (NumberFormatException ignored) {
        }
    }

    private static boolean flag(String key) {
        return Boolean.parseBoolean(FirebaseRemoteConfig.asString(FirebaseRemoteConfig.getInstance().getValue(key), false).trim());
    }
}
