/*
 * Runs a coroutine body in one pass without suspending. It asks the geocp placement to show the ad
 * keyed by event, with a callback that refreshes MainActivity's views and then starts the stored
 * intent. create copies the three fields into a new instance with the given continuation, and
 * invoke runs that copy.
 */
package vpn;

import android.content.Intent;

import app.ads.GeoAdManager;
import com.garnelix.stable.way.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the ad keyed by the event, then opens the result screen's intent. Unlike
 * app.vpn.LeaveWithAdCoroutine, MainActivity stays open underneath, its views brought to the new
 * state.
 */
public final class OpenResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String event;
    public final MainActivity activity;
    public final Intent intent;

    public OpenResultCoroutine(String event, MainActivity activity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.event = event;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenResultCoroutine(this.event, this.activity, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenResultCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any ad work starts.
        ResultKt.throwOnFailure(obj);
        MainActivity activity = this.activity;
        Intent intent = this.intent;
        // The callback runs after a shown ad is dismissed, and at once when no ad is shown, as
        // GeoAdManagerTest checks. So the result screen opens either way.
        GeoAdManager.geoCp.showAd(this.event, activity, (Function0) () -> {
            // updateUi runs first, so the views underneath show the new state when the result
            // screen closes.
            activity.updateUi();
            activity.startActivity(intent);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
