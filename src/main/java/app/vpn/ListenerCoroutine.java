package app.vpn;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Coroutine body that calls listener.invoke() once without suspending; create() builds a fresh instance for
 * each launch.
 */
public final class ListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 listener;

    public ListenerCoroutine(Function0 listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListenerCoroutine(this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListenerCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.listener.invoke();
        return Unit.INSTANCE;
    }
}
