/*
 * Shared static state that every event builder reads. Identity, build and network fields are
 * filled in by other loaders and listeners, and buildInfo snapshots them into an InforUp when it
 * is called, so a field set later shows up only in events built later. pending is the hand-off
 * point to InfoUploader, and compound operations on it lock the list itself. The preferences live
 * in the private "device_info" file.
 */
package app.layout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.context.AppContextHolder;

import com.garnelix.stable.way.eo.InforUp;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and session facts every reported event carries, and the queue of events waiting for
 * InfoUploader.
 */
public final class DeviceInfo {
    /** Queued events, oldest first; InfoUploader removes the ones the backend stored. */
    public static final List<JsonObject> pending = Collections.synchronizedList(new ArrayList<>());
    /** The device id, kept under "lid". */
    public static volatile String deviceId;
    /** True only on the first start, before "lid" was stored. */
    public static volatile boolean firstStart = true;
    /** The network operator code (MCC+MNC). */
    public static volatile String networkOperator;
    /** The version name. */
    public static volatile String versionName;
    /**
     * Set by AdIdFetcher when its request returns a body; null until then.
     */
    public static volatile String adId;
    /**
     * Set by ReferrerConnectionListener once the install referrer is read.
     */
    public static volatile String referrer;
    /**
     * Set by AttributionListener; holds the newest attribution network.
     */
    public static volatile String network;

    private DeviceInfo() {
    }

    /**
     * Fetched again on each call; Android returns the same instance for a given file name, so
     * edits made through one call are visible to the next.
     */
    public static SharedPreferences getPrefs() {
        return AppContextHolder.getContext().getSharedPreferences("device_info", Context.MODE_PRIVATE);
    }

    /** An event named key, stamped now, with the device and session fields and json's members. */
    public static InforUp buildInfo(String key, JSONObject json) {
        InforUp info = new InforUp();
        info.setAdduce(key);
        info.setDate(System.currentTimeMillis());
        info.setHindi(deviceId);
        info.setPinball(AppContextHolder.getContext().getPackageName());
        info.setAdrenal(versionName);
        info.setNeutron(Build.VERSION.RELEASE);
        info.setMap(Build.MODEL);
        info.setBoxcar(Build.BRAND);
        info.setGloss(Locale.getDefault().toString());
        info.setAlign(networkOperator);
        info.setPrompt(adId);
        info.setEpstein(referrer);
        info.setTextual(network);
        info.setJson(json);
        return info;
    }

    /** buildInfo under the name some screens use. */
    public static InforUp createInfo(String key, JSONObject json) {
        return buildInfo(key, json);
    }

    /** ReportState.isEnabled under the name the main screen uses. */
    public static boolean isEnabled() {
        return ReportState.isEnabled();
    }

    /** addElapsed under the name the main screens use. */
    public static void putElapsed(long startMs, JSONObject json) {
        addElapsed(startMs, json);
    }

    /** Puts the milliseconds since startMs into json as "time". */
    public static void addElapsed(long startMs, JSONObject json) {
        try {
            // For example, a startMs 1000 ms before now writes time 1000, and a startMs in the
            // future gives a negative value.
            json.put("time", System.currentTimeMillis() - startMs);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one so callers need not declare
            // it.
            throw new IllegalStateException(e);
        }
    }
}
