/*
 * Base for one ad unit that loads a single ad and shows it. Subclasses start loads and call
 * setResult or setError when a load ends. Both report the outcome with the time elapsed since
 * loadStartedAt and pass it to onResult, the handler from the most recent load call. show hands
 * the ad to a listener and then clears result, so each loaded ad is shown at most once. toJson
 * supplies the id and name that every report begins from.
 */
package app.ads;

import callbacks.LoadResultHandler;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfilePair;
import core.Core;

import app.layout.DeviceInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import org.json.JSONObject;

import app.vpn.MainBaseActivity;
import app.vpn.ServerRepository;

public abstract class AdSource {
    public final String id;
    public final String name;
    public String serverName;
    public long loadStartedAt;
    /**
     * Holds the loaded ad, or null while none is ready; GeoAdManager chooses only among sources
     * whose result is non-null.
     */
    public Object result;
    public Throwable error;
    /**
     * Handle of the load coroutine; the subclasses start a new load only when this is null or no
     * longer active.
     */
    public Job loadJob;
    /**
     * Both defaults do nothing until load or show replaces them.
     */
    public Function1 onResult = UnitFunction1.INSTANCE;
    public Function0 onDone = CallbackStep.INITIAL;

    public AdSource(String id, String name) {
        this.id = id;
        this.name = name;
        // loadStartedAt is reset whenever a load starts, and addElapsed measures from it.
        this.loadStartedAt = System.currentTimeMillis();
    }

    public abstract boolean load(LoadResultHandler loadResultHandler);

    public final void setError(Throwable failure) {
        try {
            // error is stored even when null, which clears an earlier failure without sending any
            // report.
            this.error = failure;
            if (failure != null) {
                JSONObject json = toJson();
                DeviceInfo.addElapsed(this.loadStartedAt, json);
                json.put("nks_pw", this.error != null ? this.error.getMessage() : null);
                DeviceInfo.buildInfo("s5v3_t1u8", json).inList();
                // On failure the handler receives null in place of an ad.
                this.onResult.invoke(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setResult(Object obj) {
        // A null argument, as passed by show after use, only clears result and reports nothing.
        this.result = obj;
        if (obj != null) {
            JSONObject json = toJson();
            DeviceInfo.addElapsed(this.loadStartedAt, json);
            DeviceInfo.buildInfo("p1s9_n4o2", json).inList();
            // The server name is captured at load time, not at show time.
            this.serverName = currentServerName();
            this.onResult.invoke(this.result);
        }
    }

    /**
     * The current server's name, or null unless the service is active and the current server and
     * its details are both present.
     */
    public static String currentServerName() {
        if (ServerRepository.serviceState.active) {
            ProfilePair server = Core.currentProfile();
            if (server != null) {
                Profile details = server.main;
                if (details != null) {
                    return details.name;
                }
            }
        }
        return null;
    }

    /**
     * Every report built from this object has the id under "dda_wr" and the name under "dd_ow".
     */
    public final JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("dda_wr", this.id);
            jSONObject.put("dd_ow", this.name);
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract void show(String key, MainBaseActivity mainBaseActivity, Function0 onDone);

    // rethrows checked JSON errors without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
