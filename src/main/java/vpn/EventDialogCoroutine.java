package vpn;

import android.app.Dialog;

import app.flags.FeatureFlags;
import com.garnelix.stable.way.MainActivity;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * What MainActivity's event coroutines share: after FeatureFlags.exitDelayMs the event's dialog
 * (one of the screen's lazy values) is shown, unless the screen is finishing or it already shows.
 */
public abstract class EventDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public int label;

    public EventDialogCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public abstract Continuation create(Object obj, Continuation continuation);

    public abstract Lazy dialog();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventDialogCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(FeatureFlags.exitDelayMs, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        Dialog dialog = (Dialog) dialog().getValue();
        if (!this.activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
