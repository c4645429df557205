/*
 * Runs the splash screen's ad step as a coroutine that never suspends. It gives the geoOp manager
 * the placement name, the activity to show on, and an EnterAction that carries the start flow on,
 * then returns at once. Nothing in this class opens a screen itself.
 */
package app.vpn;

import app.ads.GeoAdManager;
import com.garnelix.stable.way.EnterActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the "geoop_re" ad with step 0 as the callback, which opens MainActivity and finishes
 * EnterActivity.
 */
public final class SplashAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnterActivity activity;

    public SplashAdCoroutine(EnterActivity enterActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = enterActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashAdCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashAdCoroutine)
                create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The same EnterAction class serves several steps: SplashAdsLoadCoroutine passes 2, and
        // this class passes 0.
        GeoAdManager.geoOp.showAd("geoop_re", this.activity, new EnterAction(this.activity, 0));
        return Unit.INSTANCE;
    }
}
