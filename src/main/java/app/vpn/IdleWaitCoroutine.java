/*
 * Starts the idle-wait chain. The coroutine receives its scope through create, sets the activity's
 * flags, and launches IdleWaitJob as a child on the IO dispatcher, then returns without
 * suspending. The child polls isBusy and finally posts callback to the main thread, so the wait
 * can only end early when other code clears isBusy.
 */
package app.vpn;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Marks the activity busy and not stopped, then launches IdleWaitJob on the IO dispatcher inside
 * this coroutine's scope.
 */
public final class IdleWaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainBaseActivity activity;
    /**
     * The work to run once the activity is idle or the wait runs out. It is passed on to
     * IdleWaitJob unchanged.
     */
    public final Function0           callback;

    public IdleWaitCoroutine(MainBaseActivity activity, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IdleWaitCoroutine coroutine = new IdleWaitCoroutine(this.activity, this.callback, continuation);
        // invokeSuspend() reads scope, so an instance must come from create() before it runs.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleWaitCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        // Both flags are set before the child job is launched, so any code running after the
        // launch sees the busy state.
        this.activity.isBusy = true;
        this.activity.wasStopped = false;
        // Launching in coroutineScope makes the job a child of this coroutine, so cancelling that
        // scope also cancels the wait. The null continuation is only a template: launch obtains
        // the running instance through IdleWaitJob's create.
        BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IdleWaitJob(this.activity, this.callback, null));

        return Unit.INSTANCE;
    }

    public Object scope;
}
