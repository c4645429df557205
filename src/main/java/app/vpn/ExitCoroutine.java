package app.vpn;

import android.content.Intent;

import app.ads.GeoAdManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the "geocp_aend" ad with a mode 0 SettingsApplyAction as the callback; that action starts
 * the intent and finishes the activity.
 */
public final class ExitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainBaseActivity activity;
    public final boolean          isStart;
    public final Intent           intent;


    public ExitCoroutine(MainBaseActivity activity, boolean isStart, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.isStart  = isStart;
        this.intent   = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The flag, activity and intent are carried into each new instance so a relaunch keeps the
        // same exit target.
        boolean z = this.isStart;
        MainBaseActivity activity = this.activity;
        Intent intent = this.intent;
        return new ExitCoroutine(activity, z, intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExitCoroutine)
                create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        GeoAdManager.geoCp.showAd("geocp_aend", this.activity, new SettingsApplyAction(this.isStart, this.activity, this.intent));
        return Unit.INSTANCE;
    }
}
