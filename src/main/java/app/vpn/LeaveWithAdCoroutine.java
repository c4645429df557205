/*
 * Runs a screen's leave step as a one-shot coroutine that never suspends. It asks the geoCp
 * manager to show its ad and passes along a SettingsApplyAction built from the same activity,
 * speedScan flag and intent. What follows the ad is left to that action, so this class holds no
 * state beyond its three inputs.
 */
package app.vpn;

import android.content.Intent;

import app.ads.GeoAdManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the "geocp_aend" ad with a mode 0 SettingsApplyAction as the callback; that action starts
 * the intent and finishes the activity.
 */
public final class LeaveWithAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainBaseActivity activity;
    /**
     * Passed on to SettingsApplyAction unchanged; this class does not read it itself.
     */
    public final boolean          speedScan;
    public final Intent           intent;


    public LeaveWithAdCoroutine(MainBaseActivity activity, boolean speedScan, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.speedScan = speedScan;
        this.intent   = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The flag, activity and intent are carried into each new instance so a relaunch keeps the
        // same exit target.
        return new LeaveWithAdCoroutine(this.activity, this.speedScan, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LeaveWithAdCoroutine)
                create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        GeoAdManager.geoCp.showAd("geocp_aend", this.activity, new SettingsApplyAction(this.speedScan, this.activity, this.intent));
        return Unit.INSTANCE;
    }
}
