/*
 * Runs the startup sequence once remote config has been activated. It reports a timing event, then
 * reads a JSON value from remote config to set settingValue and applicationId before preparing and
 * initialising the SDK. Every step after the timing event is shielded from failure, so an SDK
 * setup error never stops feature flags, session tracking, the server list fetch or the reporting
 * rule from being applied. ReportState.vpnRuleText must be assigned before ReportState.start(true,
 * true) reads it.
 */
package app.activity;

import app.ads.GeoAdManager;
import app.layout.DeviceInfo;
import app.layout.ReportState;
import app.vpn.ServerRepository;

import app.flags.FeatureFlags;

import app.context.AppContextHolder;
import callbacks.SdkCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sdk.SdkSettings;
import tracking.SessionTracker;
import validation.ArgCheck;


import org.json.JSONObject;

/**
 * Startup coroutine. It logs elapsed time since startMs and configures the SDK from remote config.
 * It then starts flags, session tracking, the server list and reporting, in that order.
 */
public final class ConfigActivatedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Start time in epoch milliseconds from the caller; create copies it into each new instance so
     * the measurement always starts from the same moment.
     */
    public final long $startMs;

    public ConfigActivatedJob(long startMs, Continuation continuation) {
        super(2, continuation);
        this.$startMs = startMs;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigActivatedJob(this.$startMs, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigActivatedJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any event is logged.
        ResultKt.throwOnFailure(obj);
        JSONObject data = new JSONObject();
        // Writes "time" as now minus $startMs; for example, a start 1200 ms ago gives time 1200.
        DeviceInfo.addElapsed(this.$startMs, data);
        DeviceInfo.buildInfo("m2p5_d4e9", data).inList();
        // Read the SDK settings from the remote config and initialise the SDK with them
        try {
            // Bad JSON or a missing key throws here and skips all SDK settings and initialisation;
            // the startup steps after this block still run.
            String decoded = FirebaseRemoteConfig.getInstance().getString("geo9_sc");
            JSONObject config = new JSONObject(decoded);
            SdkSettings.settingValue = config.getString("ge62_tu");
            // getString throws JSONException when the key is absent, which jumps to the outer
            // catch before applicationId is checked or stored.
            String string = config.getString("ge0_wu");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // applicationId is checked before it is stored, so settingValue may already be set
            // when this check rejects the value.
            ArgCheck.requireValue(string, "applicationId");
            SdkSettings.applicationId = string;
            // The inner catch keeps a failure in prepare or initialize separate from config
            // errors; both are wrapped and dropped.
            try {
                SdkSettings.prepare();
                SdkSettings.initialize(AppContextHolder.getContext(), new SdkCallback(25));
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        // These run whether or not SDK setup succeeded.
        FeatureFlags.load();
        GeoAdManager adManager = GeoAdManager.geoCp;
        SessionTracker.init();
        ServerRepository.fetchServerList();
        // Must be assigned before start below, which with fetched true reads vpnRuleText instead
        // of the saved copy.
        ReportState.vpnRuleText = FirebaseRemoteConfig.getInstance().getString("oog_w12");
        try {
            // A throw from start becomes a Failure value instead of propagating, and the job still
            // completes with Unit.
            ReportState.start(true, true);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }
}
