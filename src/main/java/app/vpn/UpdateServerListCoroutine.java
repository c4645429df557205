/*
 * Runs as a coroutine body that never suspends and refills the repository's shared list in place.
 * The list object stays the same, so every holder of a reference to serverListFirst sees the new
 * entries.
 */
package app.vpn;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Replaces the contents of serverListFirst with a freshly parsed batch, under the list's own
 * lock so readers iterating it never see a half-filled list.
 */
public final class UpdateServerListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List servers;

    public UpdateServerListCoroutine(List servers, Continuation continuation) {
        super(2, continuation);
        // Kept by reference; its elements are copied only when addAll runs.
        this.servers = servers;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateServerListCoroutine(this.servers, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateServerListCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List target = ServerRepository.serverListFirst;
        // The lock protects only readers that also synchronize on this list object. An empty batch
        // leaves the shared list empty rather than keeping the old entries.
        synchronized (target) {
            target.clear();
            target.addAll(this.servers);
        }
        return Unit.INSTANCE;
    }
}
