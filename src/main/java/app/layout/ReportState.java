/*
 * Combines three separate exclusions into one isEnabled answer: the VPN-on-first-start rule, the
 * backend verdict and the operator list. Each input is a volatile static written by a different
 * job, so isEnabled reflects whatever has arrived so far. Until VerdictLoader and
 * BlockedOperatorsLoader answer, only the VPN rule can exclude a device.
 */
package app.layout;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

/**
 * Whether this device gets the ads and return screens the flags allow. The remote value oog_w12
 * ("true" or "false") says whether a device whose network was a VPN on its first start ("geg", kept
 * in vpnOnFirstStart) is left out; the event backend may also leave it out (verdict "0") or leave
 * out its network operator.
 */
public final class ReportState {
    public static volatile boolean vpnOnFirstStart;
    /** The text of oog_w12 as last read. */
    public static volatile String vpnRuleText;
    /** The backend's answer for this device, from VerdictLoader. */
    public static volatile String verdict;
    /** The network operator codes the backend leaves out, from BlockedOperatorsLoader. */
    public static volatile List<String> blockedOperators = Collections.emptyList();
    /** oog_w12 as start last applied it; read with vpnOnFirstStart as it is when isEnabled() asks. */
    private static volatile boolean leaveOutVpn;

    private ReportState() {
    }

    /**
     * Applies oog_w12. Before this start's fetch (fetched false) the rule saved by the last fetch
     * applies, if any; save keeps the rule for the next start.
     */
    public static Object start(boolean fetched, boolean save) {
        SharedPreferences prefs = DeviceInfo.getPrefs();
        // With fetched false and nothing saved yet, the current vpnRuleText is the fallback; it
        // may still be null, which parses as false.
        String rule = fetched ? vpnRuleText : prefs.getString("oog_w12", vpnRuleText);
        if (save) {
            prefs.edit().putString("oog_w12", rule).apply();
        }
        leaveOutVpn = Boolean.parseBoolean(rule);
        return kotlin.Unit.INSTANCE;
    }

    /** DeviceInfo.buildInfo under the name the main screen uses. */
    public static com.garnelix.stable.way.eo.InforUp buildInfo(String key, org.json.JSONObject json) {
        return DeviceInfo.buildInfo(key, json);
    }

    public static boolean isEnabled() {
        // Example: vpnOnFirstStart true with rule "true" gives false. With rule "false", verdict
        // "1" and an operator that is not in the list, it gives true.
        return !(vpnOnFirstStart && leaveOutVpn) && !"0".equals(verdict) && !blockedOperators.contains(DeviceInfo.networkOperator);
    }
}
