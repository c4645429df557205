/*
 * Starts the splash screen's ad loading from a coroutine that returns without suspending. loadAds
 * receives an EnterAction for the same activity as its callback, and nothing else happens here.
 * Whatever waits on isBusy depends on that step running.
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
 * Loads ads with step 2 as the callback; that step clears isBusy on EnterActivity.
 */
public final class SplashAdsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnterActivity activity;

    public SplashAdsLoadCoroutine(EnterActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashAdsLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashAdsLoadCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        GeoAdManager adManager   = GeoAdManager.geoOp;
        adManager.loadAds(new EnterAction(this.activity, 2));
        return Unit.INSTANCE;
    }
}
