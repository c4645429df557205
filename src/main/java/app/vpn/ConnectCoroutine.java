package app.vpn;

/**
 * Marks the activity busy and not connected, then launches ConnectJobCoroutine on o5.K_2.c inside
 * this coroutine's scope.
 */
public final class ConnectCoroutine extends Y4.g_2 implements e5.p_2 {
    public final MainBaseActivity activity;
    public final e5.a_2           callback;

    public ConnectCoroutine(MainBaseActivity activity, e5.a_2 callback, W4.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final W4.f_2 d(Object obj, W4.f_2 continuation) {
        ConnectCoroutine coroutine = new ConnectCoroutine(this.activity, this.callback, continuation);
        // k() reads scope, so an instance must come from d() before it runs.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ConnectCoroutine) d((o5.B_2) obj, (W4.f_2) obj2)).k(S4.m_2.a);
    }

    @Override
    public final Object k(Object obj) {
        X4.a_2 coroutineSingletons = X4.a_2.COROUTINE_SUSPENDED;
        T2.h_2.C(obj);

        o5.B_2 coroutineScope = (o5.B_2) this.scope;

        // Both flags are set before the child job is launched, so any code running after the
        // launch sees the busy state.
        this.activity.isBusy = true;
        this.activity.isConnected = false;
        T2.h_2.o(coroutineScope, o5.K_2.c, new ConnectJobCoroutine(this.activity, this.callback, null), 2);

        return S4.m_2.a;
    }

    public Object scope;
}
