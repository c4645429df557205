/*
 * Manages two ad placements, geoop and geocp, each made of a set of ad sources plus a map from
 * show key to mode; both are filled from remote config when the class loads. loadAds checks the
 * service state, the show and click caps, and whether any key's mode allows loading, and only then
 * starts a load on every source. showAd checks the given key's mode, then shows a random loaded
 * source or reports a numeric status saying why none was ready. For geocp, which needs an active
 * service, each show or miss also starts a new load round.
 */
package app.ads;

import android.content.SharedPreferences;

import callbacks.LoadResultHandler;

import com.garnelix.stable.way.eo.Geoo;
import com.garnelix.stable.way.eo.OOg;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import layout.ConsentState;
import app.layout.DeviceInfo;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

import kotlinx.coroutines.Job;

import org.json.JSONObject;

import prefs.PrefKeys;

import steps.StepWrapper;

import app.vpn.MainBaseActivity;
import app.vpn.ServerRepository;

public final class GeoAdManager {
    public static final GeoAdManager geoOp;
    public static final GeoAdManager geoCp;
    /**
     * The set drops a source equal to one already added; since sources compare by unit id and
     * name, a repeated id in the config gives a single source.
     */
    public final LinkedHashSet sources;
    public final String name;
    /**
     * A later configure call overwrites a key's mode, so the last Geoo that lists a key decides
     * it.
     */
    public final LinkedHashMap modeByKey;
    public boolean requiresActiveService;
    /**
     * Step that ends the current load round; each loadAds call replaces it.
     */
    public Function0 currentStep;

    static {
        geoOp = new GeoAdManager("geoop");
        geoCp = new GeoAdManager("geocp");
        geoCp.requiresActiveService = true;
        // The remote config value "geo_oog" holds both placements as an OOg: goog_wo for geoop and
        // the geo_00 list for geocp. A missing or bad value leaves the placements without sources
        // or keys, so every load and show ends at once.
        try {
            OOg config = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("geo_oog"), OOg.class);
            if (config != null) {
                geoOp.configure(config.getGoog_wo());
                List<Geoo> list = config.getGeo_00();
                if (list != null) {
                    for (Geoo geoo : list) {
                        geoCp.configure(geoo);
                    }
                }
            }
        } catch (Throwable error) {
            // A parse or config error is swallowed, and whatever was configured before the error
            // stays in place.
            ResultKt.createFailure(error);
        }
    }

    public GeoAdManager(String name) {
        this.name = name;
        this.sources = new LinkedHashSet();
        this.modeByKey = new LinkedHashMap();
        this.currentStep = CallbackStep.WAITING;
    }

    // One Geoo gives its keys (hsu_k) the mode bbnc_s and adds a source for each unit id
    // (geuw_82): native when nnbx_l is true, interstitial otherwise. The sources are named after
    // this placement, so their show and click counters are the ones isCapped reads.
    public final void configure(Geoo geoo) {
        if (geoo == null) {
            return;
        }
        String mode = geoo.getBbnc_s();
        List<String> keys = geoo.getHsu_k();
        if (mode != null && keys != null) {
            for (String key : keys) {
                this.modeByKey.put(key, mode);
            }
        }
        List<String> ids = geoo.getGeuw_82();
        if (ids != null) {
            // A null nnbx_l counts as false, which makes interstitial sources.
            boolean isNative = Boolean.TRUE.equals(geoo.getNnbx_l());
            for (String id : ids) {
                this.sources.add(isNative ? new NativeSource(id, this.name) : new InterstitialSource(id, this.name));
            }
        }
    }

    // true once either stored counter for this placement passes its limit
    public final boolean isCapped() {
        SharedPreferences prefs = DeviceInfo.getPrefs();
        String name = this.name;
        if (prefs.getLong(PrefKeys.counterKey(name, false), 0L) > 25L) {
            return true;
        }
        // For example, 26 stored shows or 8 stored clicks each cap the placement.
        return DeviceInfo.getPrefs().getLong(PrefKeys.counterKey(name, true), 0L) > 7L;
    }

    public final void loadAds(Function0 callback) {
        // The wrapper becomes currentStep, so every early return below ends the round by running
        // this same step.
        StepWrapper step = new StepWrapper(callback, 3, this);
        this.currentStep = step;
        if (this.requiresActiveService && !ServerRepository.serviceState.active) {
            step.invoke();
            return;
        }
        if (isCapped()) {
            this.currentStep.invoke();
            return;
        }
        LinkedHashMap modeByKey = this.modeByKey;
        // load only when some key is marked "geo", or "somegeo" with consent
        Iterable values = modeByKey.values();
        // The first loop looks for "geo" in any case, and break found jumps straight to loading.
        // Otherwise the second loop looks for "somegeo" while ConsentState.isAllowed(). For
        // example, modes {"GEO"} load, {"somegeo"} load only with consent, and {"off"} or an empty
        // map end the round at once.
        found: {
            notFound: {
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    Iterator iterator = values.iterator();
                    String lowerCase;
                    do {
                        if (!iterator.hasNext()) {
                            break notFound;
                        }
                        lowerCase = ((String) iterator.next()).toLowerCase(Locale.ROOT);
                    } while (!Intrinsics.areEqual(lowerCase, "geo"));
                    break found;
                }
            }
            Iterable values2 = modeByKey.values();
            if (values2 instanceof Collection && ((Collection) values2).isEmpty()) {
                this.currentStep.invoke();
                return;
            }
            Iterator iterator = values2.iterator();
            String lowerCase2;
            do {
                if (!iterator.hasNext()) {
                    this.currentStep.invoke();
                    return;
                }
                lowerCase2 = ((String) iterator.next()).toLowerCase(Locale.ROOT);
            } while (!Intrinsics.areEqual(lowerCase2, "somegeo") || !ConsentState.isAllowed());
        }
        // A single counter is shared by every LoadResultHandler of this round.
        Ref.IntRef counter = new Ref.IntRef();
        LinkedHashSet sources = this.sources;
        Iterator it = sources.iterator();
        while (it.hasNext()) {
            ((AdSource) it.next()).load(new LoadResultHandler(this, 4, counter));
        }
        // With no sources there is no handler to finish the round, so the step runs here.
        if (sources.isEmpty()) {
            this.currentStep.invoke();
        }
    }

    public final void reportStatus(int status) {
        try {
            JSONObject json = new JSONObject();
            json.put("dd_ow", this.name);
            json.put("wsh_ws", status);
            DeviceInfo.buildInfo("w3z8_b6c9", json).inList();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void showAd(String key, MainBaseActivity activity, Function0 callback) {
        // A key missing from the map gets "", which matches neither mode, so the show ends at once
        // with status 4.
        String mode = ((String) this.modeByKey.getOrDefault(key, "")).toLowerCase(Locale.ROOT);
        if (!Intrinsics.areEqual(mode, "geo")) {
            if (!Intrinsics.areEqual(mode, "somegeo") || !ConsentState.isAllowed()) {
                callback.invoke();
                reportStatus(4);
                return;
            }
        }
        // Status 1 means geocp was asked to show while the service was not active.
        if (this.requiresActiveService && !ServerRepository.serviceState.active) {
            callback.invoke();
            reportStatus(1);
            return;
        }
        LinkedHashSet sources = this.sources;
        ArrayList loaded = new ArrayList();
        Iterator iterator = sources.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((AdSource) next).result != null) {
                loaded.add(next);
            }
        }
        // The copy is shuffled and then a random element is drawn; either step alone would already
        // give one random loaded source.
        List shuffled = CollectionsKt.toMutableList(loaded);
        Collections.shuffle(shuffled);
        AdSource adSource = (AdSource) CollectionsKt.randomOrNull(shuffled, Random.Default);
        if (adSource == null) {
            callback.invoke();
            // report why no loaded ad was available
            status: {
                // Status 2 when there are no sources or every id is empty; 3 when capped; 5 when
                // every source has an error; 6 when some source has no active load job; otherwise
                // 0. Each check runs once, at the first source with a non-empty id and the first
                // source with no error, and then ends the block. For example, one source with an
                // error plus one whose job has finished gives 6.
                if (sources.size() != 0 && !sources.isEmpty()) {
                    Iterator it = sources.iterator();
                    while (it.hasNext()) {
                        if (((AdSource) it.next()).id.length() == 0) {
                            continue;
                        }
                        if (isCapped()) {
                            reportStatus(3);
                            break status;
                        }
                        if (!sources.isEmpty()) {
                            Iterator it2 = sources.iterator();
                            while (it2.hasNext()) {
                                if (((AdSource) it2.next()).error != null) {
                                    continue;
                                }
                                if (!sources.isEmpty()) {
                                    Iterator it3 = sources.iterator();
                                    while (it3.hasNext()) {
                                        Job launchHandle = ((AdSource) it3.next()).loadJob;
                                        if (launchHandle == null || !launchHandle.isActive()) {
                                            reportStatus(6);
                                            break status;
                                        }
                                    }
                                }
                                reportStatus(0);
                                break status;
                            }
                        }
                        reportStatus(5);
                        break status;
                    }
                }
                reportStatus(2);
            }
            if (this.requiresActiveService) {
                // A miss on geocp starts a reload that ends with FALLBACK.
                loadAds(CallbackStep.FALLBACK);
            }
        } else {
            // show clears that source's result, so the same ad cannot be picked a second time.
            adSource.show(key, activity, callback);
            if (this.requiresActiveService) {
                loadAds(CallbackStep.SHOWN);
            }
        }
    }

    // rethrows checked JSON errors without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
