/*
 * Exercises the geoOp and geoCp placements end to end. Each test fills a placement's sources and
 * key modes by hand, calls loadAds or showAd, and idles the main looper so loads and dismissals
 * finish. It then reads the callback count, the sources' results, the pending events, the per-day
 * counters in prefs, and the Adjust and events-logger records. reset clears all of that before
 * every test, so counts start at zero. The one exception is the snapshot of the start's
 * configuration, taken once.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.activity.AppInitializer;
import app.layout.DeviceInfo;
import app.layout.ReportState;
import app.vpn.ServerRepository;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.garnelix.stable.way.funcation.VPNApplication;
import com.google.gson.JsonObject;

import events.EventsLoggerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loading.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import sdk.SdkState;

import state.ConnectionState;

/** Loading, showing, capping and reporting of the two ad placements through the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GeoAdManagerTest {
    /**
     * Counts how often callback has run; most tests assert an exact number after each call.
     */
    private final AtomicInteger runs = new AtomicInteger();
    private final Function0<Unit> callback = () -> {
        runs.incrementAndGet();
        return Unit.INSTANCE;
    };

    /** Both placements as the app's start configured them, kept before the first reset. */
    private static String started;

    @Before
    public void reset() {
        // Guarded by null, so the app start and the snapshot happen only on the first reset that
        // finds it empty. Every later reset clears what the start configured.
        if (started == null) {
            // The start reads the remote-config defaults, then loads GeoAdManager: its static
            // block configures the placements from them.
            new AppInitializer((VPNApplication) RuntimeEnvironment.getApplication()).onCreate(ProcessLifecycleOwner.get());
            started = GeoAdManager.geoOp.sources + " " + GeoAdManager.geoOp.modeByKey + " " + GeoAdManager.geoCp.sources + " "
                    + GeoAdManager.geoCp.modeByKey;
        }
        // Clears the show and click counters, so no placement starts capped.
        DeviceInfo.getPrefs().edit().clear().commit();
        DeviceInfo.pending.clear();
        // Loads succeed unless a test turns fill off.
        AdLoader.fill = true;
        // false keeps somegeo keys off, as somegeoKeysLoadAndShowOnlyWithConsent shows.
        ReportState.vpnOnFirstStart = false;
        // geocp loads and shows only while the service is active.
        ServerRepository.serviceState = ConnectionState.Connected;
        for (GeoAdManager manager : new GeoAdManager[] {GeoAdManager.geoOp, GeoAdManager.geoCp}) {
            manager.sources.clear();
            manager.modeByKey.clear();
            // WAITING drops any step that an earlier test's load left behind.
            manager.currentStep = CallbackStep.WAITING;
        }
        Adjust.getDefaultInstance().tracked.clear();
        EventsLoggerImpl.logged.clear();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<JsonObject> events(String key) {
        List<JsonObject> found = new ArrayList<>();
        // Reads under the list's monitor, so an add made under the same lock cannot change the
        // list mid-loop.
        synchronized (DeviceInfo.pending) {
            for (JsonObject event : DeviceInfo.pending) {
                if (key.equals(event.get("adduce").getAsString())) {
                    found.add(event);
                }
            }
        }
        return found;
    }

    private static String lastStatus() {
        List<JsonObject> reports = events("w3z8_b6c9");
        // The latest w3z8_b6c9 report's inlay>wsh_ws value, or null if none was queued.
        return reports.isEmpty() ? null : reports.get(reports.size() - 1).get("inlay>wsh_ws").getAsString();
    }

    private static AdSource source(GeoAdManager manager, String id, String mode, String... keys) {
        // Always an interstitial named after the placement; with no keys, only the source is
        // added.
        AdSource source = new InterstitialSource(id, manager.name);
        manager.sources.add(source);
        for (String key : keys) {
            manager.modeByKey.put(key, mode);
        }
        return source;
    }

    @Test
    public void theAppStartGivesEachPlacementItsSourcesAndKeyModes() {
        // The snapshot prints each source's toString and then the key map. geoop has one
        // interstitial, and geocp has two interstitials and a native. Two geocp keys are in
        // somegeo mode.
        assertEquals("[DearI(ids=geoop-interstitial-1, name=geoop)] {geoop_re=geo} [DearI(ids=geocp-interstitial-1, name=geocp), "
                + "DearI(ids=geocp-interstitial-2, name=geocp), DearO(ids=geocp-native-1, name=geocp)] {geocp_aenter=geo, "
                + "geocp_aend=geo, geocp_conba=geo, geocp_serba=geo, geocp_aba=geo, geocp_con=somegeo, geocp_dscon=somegeo}", started);
    }

    @Test
    public void aLoadRunsTheStepOnceEverySourceHasAnswered() {
        AdSource interstitial = source(GeoAdManager.geoCp, "cp-1", "geo", "geocp_aend");
        // Added without a key, since the first source already mapped geocp_aend.
        AdSource nativeAd = new NativeSource("cp-n", "geocp");
        GeoAdManager.geoCp.sources.add(nativeAd);
        GeoAdManager.geoCp.loadAds(callback);
        // Nothing runs yet, because the step waits for both sources, but each start has already
        // queued one n4q5_j7k3.
        assertEquals(0, runs.get());
        assertEquals(2, events("n4q5_j7k3").size());
        idle();
        // After idling, both answers are in and the callback has run once, with one p1s9_n4o2 per
        // loaded source.
        assertEquals(1, runs.get());
        assertNotNull(interstitial.result);
        assertNotNull(nativeAd.result);
        assertEquals(2, events("p1s9_n4o2").size());
    }

    @Test
    public void aLoadInFlightIsNotStartedAgainAndItsAnswerReachesTheLatestCaller() {
        AdSource source = source(GeoAdManager.geoOp, "op-1", "geo", "geoop_re");
        // FALLBACK is the first caller's step, and callback the second's.
        GeoAdManager.geoOp.loadAds(CallbackStep.FALLBACK);
        Object job = source.loadJob;
        GeoAdManager.geoOp.loadAds(callback);
        // The second call starts no new job and queues no second start event, yet after idling it
        // is callback that runs, once.
        assertSame(job, source.loadJob);
        assertEquals(1, events("n4q5_j7k3").size());
        idle();
        assertEquals(1, runs.get());
        assertNotNull(source.result);
    }

    @Test
    public void aLoadEndsAtOnceWhenInactiveCappedWithoutKeyOrWithoutSources() {
        GeoAdManager.geoCp.loadAds(callback);
        // No key and no source: the callback runs at once, without idling.
        assertEquals("no key and no source", 1, runs.get());
        AdSource source = source(GeoAdManager.geoCp, "cp-1", "geo", "geocp_aend");
        ServerRepository.serviceState = ConnectionState.Stopped;
        GeoAdManager.geoCp.loadAds(callback);
        assertEquals("service not active", 2, runs.get());
        ServerRepository.serviceState = ConnectionState.Connected;
        // A click count of 8 for today puts geocp over its click cap.
        DeviceInfo.getPrefs().edit().putLong(prefs.PrefKeys.counterKey("geocp", true), 8L).commit();
        GeoAdManager.geoCp.loadAds(callback);
        assertEquals("capped", 3, runs.get());
        // No job was started for the capped placement.
        assertNull(source.loadJob);
        GeoAdManager.geoOp.modeByKey.put("geoop_re", "geo");
        GeoAdManager.geoOp.loadAds(callback);
        assertEquals("keys but no sources", 4, runs.get());
    }

    @Test
    public void thePlacementIsCappedPast25ShowsOr7Clicks() {
        AdSource source = source(GeoAdManager.geoOp, "op-1", "geo", "geoop_re");
        AdSlotListener listener = new AdSlotListener(source, null, "geoop_re");
        // 25 shows leave the placement open; the 26th caps it.
        for (int i = 0; i < 25; i++) {
            listener.onAdShowed();
        }
        assertFalse(GeoAdManager.geoOp.isCapped());
        listener.onAdShowed();
        assertTrue(GeoAdManager.geoOp.isCapped());
        // Clearing prefs resets the show count, so only clicks count from here.
        DeviceInfo.getPrefs().edit().clear().commit();
        for (int i = 0; i < 7; i++) {
            listener.onAdClicked();
        }
        assertFalse(GeoAdManager.geoOp.isCapped());
        // The 8th click caps it. e2h9_t4u7 was queued once per click, 8 in all, and never for the
        // 26 shows.
        listener.onAdClicked();
        assertTrue(GeoAdManager.geoOp.isCapped());
        assertEquals(8, events("e2h9_t4u7").size());
    }

    @Test
    public void aShownAdResumesTheCallerOnDismissAndGeocpLoadsAgain() {
        AdSource source = source(GeoAdManager.geoCp, "cp-1", "geo", "geocp_aend");
        GeoAdManager.geoCp.loadAds(CallbackStep.FALLBACK);
        idle();
        // The show takes the loaded ad at once, leaving result null, and the callback waits for
        // the dismissal that idling delivers.
        GeoAdManager.geoCp.showAd("geocp_aend", null, callback);
        assertNull(source.result);
        assertEquals(0, runs.get());
        idle();
        assertEquals(1, runs.get());
        assertEquals(1, events("b8e7_m4n1").size());
        // After the dismissal come one b8e7_m4n1 and a show counter of 1 for today. geocp also has
        // a new ad loaded, and there is no status report, since nothing was missed.
        assertEquals(1L, DeviceInfo.getPrefs().getLong(prefs.PrefKeys.counterKey("geocp", false), 0L));
        assertNotNull(source.result);
        assertNull(lastStatus());
    }

    @Test
    public void aPaidImpressionReachesBiddingAttributionAndEvents() {
        // Set for this test only and set back at its end.
        SdkState.initialized.set(true);
        AdSource source = new NativeSource("op-n", "geoop");
        GeoAdManager.geoOp.sources.add(source);
        GeoAdManager.geoOp.modeByKey.put("geoop_re", "geo");
        GeoAdManager.geoOp.loadAds(CallbackStep.FALLBACK);
        idle();
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        idle();
        // One rant event reports the bid, with xi bidding, liggett 1500 and kin the unit id.
        List<JsonObject> bids = events("rant");
        assertEquals(1, bids.size());
        assertEquals("bidding", bids.get(0).get("xi").getAsString());
        assertEquals(1500L, bids.get(0).get("liggett").getAsLong());
        assertEquals("op-n", bids.get(0).get("kin").getAsString());
        List<Object> tracked = Adjust.getDefaultInstance().tracked;
        // Adjust gets the revenue first and the event second; the 0.0015 revenue is a millionth of
        // the 1500 in the bid event.
        assertEquals(2, tracked.size());
        AdjustAdRevenue revenue = (AdjustAdRevenue) tracked.get(0);
        assertEquals(0.0015, revenue.revenue, 1e-9);
        assertEquals("USD", revenue.currency);
        assertEquals("vnxac8", ((AdjustEvent) tracked.get(1)).eventToken);
        assertEquals("Ad_Impression_Revenue", EventsLoggerImpl.logged.get(0).name);
        assertEquals("fb_mobile_purchase", EventsLoggerImpl.logged.get(1).name);
        SdkState.initialized.set(false);
    }

    @Test
    public void withoutFillTheFlowGoesOnAtOnceAndTheStatusSaysTheLoadFailed() {
        // With fill off, every load fails.
        AdLoader.fill = false;
        AdSource source = source(GeoAdManager.geoOp, "op-1", "geo", "geoop_re");
        GeoAdManager.geoOp.loadAds(callback);
        idle();
        assertEquals(1, runs.get());
        assertNotNull(source.error);
        // One s5v3_t1u8 event for the failed load.
        assertEquals(1, events("s5v3_t1u8").size());
        // The show finds no ad, runs the callback at once and reports status 5.
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        assertEquals(2, runs.get());
        assertEquals("5", lastStatus());
    }

    @Test
    public void eachMissReportsItsStatus() {
        // Each show here misses, runs the callback at once, and queues a w3z8_b6c9 whose status
        // says why.
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        assertEquals("key without a mode", "4", lastStatus());
        GeoAdManager.geoOp.modeByKey.put("geoop_re", "geo");
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        assertEquals("no sources", "2", lastStatus());
        // A source with an empty id and no new keys; geoop_re is already mapped.
        AdSource source = source(GeoAdManager.geoOp, "", "geo");
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        assertEquals("no unit id", "2", lastStatus());
        GeoAdManager.geoOp.sources.clear();
        source = source(GeoAdManager.geoOp, "op-1", "geo");
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        assertEquals("never loaded", "6", lastStatus());
        // The load has started but not finished, which reports 0.
        GeoAdManager.geoOp.loadAds(CallbackStep.FALLBACK);
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        assertEquals("still loading", "0", lastStatus());
        idle();
        // 26 shows today is past the cap of 25. With the result cleared, status 3 rather than 6
        // shows that the cap is checked before whether an ad is loaded.
        DeviceInfo.getPrefs().edit().putLong(prefs.PrefKeys.counterKey("geoop", false), 26L).commit();
        source.setResult(null);
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        assertEquals("capped", "3", lastStatus());
        source(GeoAdManager.geoCp, "cp-1", "geo", "geocp_aend");
        // geocp with the service stopped reports 1.
        ServerRepository.serviceState = ConnectionState.Stopped;
        GeoAdManager.geoCp.showAd("geocp_aend", null, callback);
        assertEquals("geocp without the service", "1", lastStatus());
        // Seven shows give seven immediate callback runs, and the FALLBACK load adds none.
        assertEquals(7, runs.get());
    }

    @Test
    public void somegeoKeysLoadAndShowOnlyWithConsent() {
        AdSource source = source(GeoAdManager.geoOp, "op-1", "somegeo", "geoop_re");
        // Without vpnOnFirstStart, a somegeo key counts as unmapped. The load ends at once with no
        // job, and the show then reports 4, like a key without a mode.
        GeoAdManager.geoOp.loadAds(callback);
        assertEquals(1, runs.get());
        assertNull(source.loadJob);
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        assertEquals("4", lastStatus());
        // With vpnOnFirstStart set, the same key loads after idling and its show completes on
        // dismissal, queuing one b8e7_m4n1.
        ReportState.vpnOnFirstStart = true;
        GeoAdManager.geoOp.loadAds(callback);
        idle();
        assertEquals(3, runs.get());
        GeoAdManager.geoOp.showAd("geoop_re", null, callback);
        idle();
        assertEquals(4, runs.get());
        assertEquals(1, events("b8e7_m4n1").size());
    }
}
